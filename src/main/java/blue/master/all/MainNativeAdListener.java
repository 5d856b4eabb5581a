/*
 * Handles events for MainActivity's Facebook native ad. Once the ad loads, it is rendered and
 * placed in the native_ad_container layout. Every other event is only logged under the activity's
 * tag.
 */
package blue.master.all;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.goldmine.hindigundagardi.R;

class MainNativeAdListener implements NativeAdListener {

    final MainActivity activity;

    MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e(activity.logTag, "Native ad failed to load: " + error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Renders the activity's nativeAd field, not the ad argument passed in.
        View adView = NativeAdView.render(activity, activity.nativeAd);
        LinearLayout nativeAdContainer = activity.findViewById(R.id.native_ad_container);
        float density = activity.getResources().getDisplayMetrics().density;
        // Converts 250 dp to pixels, rounding to the nearest whole number. Density 2.0 gives 250 *
        // 2.0 + 0.5 = 500.5, stored as 500; density 1.5 gives 375.5, stored as 375.
        int height = (int) ( 250.0f * density + 0.5f);
        // Each load callback adds another view; nothing here removes earlier ones.
        nativeAdContainer.addView(adView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height));
        Log.d(activity.logTag, "Native ad is loaded and ready to be displayed!");

    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(activity.logTag, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(activity.logTag, "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(activity.logTag,"Native ad finished downloading all assets.");
    }
}
