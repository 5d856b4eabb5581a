package blue.master.all;

import android.content.Intent;
import android.os.Bundle;

/**
 * Opens Main3Activity for the clicked item once the AdMob interstitial closes, or at once when
 * none is shown.
 */
class AdClosedNavigator implements  AdMobInterstitialManager.AdClosedListener{

    final ItemClickListener holder;

    AdClosedNavigator(ItemClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClosed() {
        Intent i = new Intent(holder.owner.context, Main3Activity.class);
        Bundle b = new Bundle();
        // Passes position, id, activity name and name from the click holder as extras for
        // Main3Activity.
        b.putInt("position", holder.position);
        b.putInt("id", holder.owner.itemId);
        b.putString("activity", holder.owner.source);
        b.putString("name",holder.owner.name);
        i.putExtras(b);
        holder.owner.context.startActivity(i);

    }
}
