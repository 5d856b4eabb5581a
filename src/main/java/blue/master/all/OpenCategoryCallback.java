package blue.master.all;

import android.content.Intent;
import android.os.Bundle;

/**
 * Runs once the interstitial is closed and only then opens Main2Activity for the clicked category.
 */
class OpenCategoryCallback implements AdMobInterstitialManager.AdClosedListener {

    final CategoryClickListener holder;

    OpenCategoryCallback(CategoryClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClosed() {
        Intent i = new Intent(holder.adapter.context, Main2Activity.class);
        // NEW_TASK is needed because the adapter's context is the application context, not an
        // activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle b = new Bundle();
        // The "id" is the grid position, which matches the titles index.
        b.putInt("id", holder.position);
        b.putString("name", holder.item.getTitle());
        i.putExtras(b);
        holder.adapter.context.startActivity(i);
    }
}
