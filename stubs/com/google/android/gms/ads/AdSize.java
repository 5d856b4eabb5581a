/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not served in the version the app calls:
 * no ad network here, so every load ends in the no-fill failure, posted to the main looper.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
