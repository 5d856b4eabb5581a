package blue.master.all;

import android.view.View;

/**
 * Answers a card-title tap by asking the shared interstitial manager to show an ad, handing it an
 * AdClosedNavigator that carries this listener's position and adapter.
 */
class ItemClickListener implements View.OnClickListener {
    final int position;
    final FavoriteAdapter owner;

    ItemClickListener(FavoriteAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AdMobInterstitialManager.getInstance().showAd(new AdClosedNavigator(this));
    }
}
