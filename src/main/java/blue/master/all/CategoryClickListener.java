/*
 * Handles a tap on a category title by showing an interstitial through AdMobInterstitialManager.
 * The category opens only when OpenCategoryCallback is told the ad closed.
 */
package blue.master.all;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {

    final CategoryAdapter adapter;
    final int position;
    final CategoryItem item;

    CategoryClickListener(CategoryAdapter adapter, int position, CategoryItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        AdMobInterstitialManager.getInstance().showAd(new OpenCategoryCallback(this));
    }
}
