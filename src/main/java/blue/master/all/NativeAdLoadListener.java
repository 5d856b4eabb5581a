/*
 * Receives load events for one NativeAd requested by AdRecyclerAdapter.loadNativeAd and, on
 * success, renders the ad into the AdViewHolder that made the request. The other callbacks only
 * log under the adapter's logTag.
 */
package blue.master.all;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

class NativeAdLoadListener implements NativeAdListener {

    final AdRecyclerAdapter outer;
    final NativeAd ad;
    final AdRecyclerAdapter.AdViewHolder holder;

    NativeAdLoadListener(AdRecyclerAdapter outer, NativeAd ad, AdRecyclerAdapter.AdViewHolder holder) {
        this.outer = outer;
        this.ad = ad;
        this.holder = holder;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(outer.logTag, "Native ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the one this listener was made for.
        if (ad == null || this.ad != ad) {
            return;
        }

        // Setup the ad view for recyclerview
        float scale = outer.config.context.getResources().getDisplayMetrics().density;
        // Converts 250 dp to pixels, rounded: density 2.0 gives 500.5, cast to 500, and density
        // 1.5 gives 375. The value lands in the adapter field shared by every ad holder.
        outer.adHeight = (int) (250.0f * scale + 0.5f);
        holder.container.setVisibility(View.VISIBLE);
        View adView = NativeAdView.render(outer.config.context, this.ad);
        // Clears any ad rendered earlier, so a reload on rebind replaces it instead of stacking.
        holder.container.removeAllViews();
        holder.container.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, outer.adHeight));
        // With showAlways off, this flag stops loadNativeAd from requesting again for this holder.
        holder.adLoaded = true;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e(outer.logTag, "Native ad failed to load: " + error.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(outer.logTag, "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(outer.logTag, "Native ad finished downloading all assets.");
    }
}
