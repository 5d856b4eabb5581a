/*
 * Opens Main3Activity when an interstitial ad closes, or at once when no ad was ready. Position,
 * id, source and name are read from the stored click and its owner when onClosed runs, not when
 * this navigator is built.
 */
package blue.master.all;

import android.content.Intent;
import android.os.Bundle;

class AdClosedNavigator implements  AdMobInterstitialManager.AdClosedListener{

    final ItemClickListener click;

    AdClosedNavigator(ItemClickListener click) {
        this.click = click;
    }

    @Override
    public void onClosed() {
        Intent i = new Intent(click.owner.context, Main3Activity.class);
        Bundle b = new Bundle();
        // Passes position, id, activity name and name from the click as extras for
        // Main3Activity.
        b.putInt("position", click.position);
        b.putInt("id", click.owner.itemId);
        b.putString("activity", click.owner.source);
        b.putString("name",click.owner.name);
        i.putExtras(b);
        click.owner.context.startActivity(i);

    }
}
