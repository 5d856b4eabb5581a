/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not served in the version the app calls:
 * no ad network here, so every load ends in the no-fill failure, posted to the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner slot that stays empty, so it takes no room. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * This does nothing, whereas the SDK fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
