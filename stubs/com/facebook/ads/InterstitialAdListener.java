/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which is not served in the version the
 * app calls: no ad network here, so every load ends in onError with a no-fill AdError, posted to
 * the main looper.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
