/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not served in the version the app calls:
 * no ad network here, so every load ends in the no-fill failure, posted to the main looper.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
