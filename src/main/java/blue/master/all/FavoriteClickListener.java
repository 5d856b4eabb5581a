/*
 * Toggles the current Main3Activity text in or out of the favorites store and sets the favorite
 * button's icon to match. It reports the result in a toast, then offers the Facebook interstitial.
 */
package blue.master.all;

import android.view.View;
import android.widget.Toast;

import com.goldmine.hindigundagardi.R;

class  FavoriteClickListener implements View.OnClickListener {

    final Main3Activity activity;

    FavoriteClickListener(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Apostrophes are stripped so the stored name matches the key Main3PageChangeListener
        // checks when a page is selected.
        String myName = activity.currentName.replace("'","");

        String msg = null;

        if ( activity.favoriteStore.hasName(myName) == true ) {
            activity.favButton.setImageResource(R.drawable.ic_unfav);
            activity.favoriteStore.deleteName(myName);
            msg = "Unfavorite";
        } else {
            boolean isAdded = activity.favoriteStore.addName(myName);
            if ( isAdded == true ) {
                activity.favButton.setImageResource(R.drawable.ic_fav);
                msg = "Favorite";
            } else {
                // addName returned false, so the icon is left unchanged.
                msg = "problem Unfavorite";
            }
        }

        Toast.makeText(activity,
                msg,
                Toast.LENGTH_SHORT).show();
        InterstitialAdManager.getInstance().showIfLoaded();

    }
}
