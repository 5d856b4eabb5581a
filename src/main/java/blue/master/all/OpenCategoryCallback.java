/*
 * Opens Main2Activity for the tapped category once the interstitial closes, passing its grid
 * position as "id" and its title as "name".
 */
package blue.master.all;

import android.content.Intent;
import android.os.Bundle;

class OpenCategoryCallback implements AdMobInterstitialManager.AdClosedListener {

    final CategoryClickListener click;

    OpenCategoryCallback(CategoryClickListener click) {
        this.click = click;
    }

    @Override
    public void onClosed() {
        Intent i = new Intent(click.adapter.context, Main2Activity.class);
        // Needed because MainActivity gives the adapter the application context, which is not an
        // activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle b = new Bundle();
        b.putInt("id", click.position);
        b.putString("name", click.item.getTitle());
        i.putExtras(b);
        click.adapter.context.startActivity(i);
    }
}
