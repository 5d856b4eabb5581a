/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which is not served in the version the
 * app calls: no ad network here, so every load ends in onError with a no-fill AdError, posted to
 * the main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class NativeAdView {
    private NativeAdView() {
    }

    /** No ad ever loads, so there is nothing to draw: an empty view. */
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
