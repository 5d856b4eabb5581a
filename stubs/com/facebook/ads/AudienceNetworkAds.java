/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which is not served in the version the
 * app calls: no ad network here, so every load ends in onError with a no-fill AdError, posted to
 * the main looper.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }

    /** The app never runs in a separate ads process. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
