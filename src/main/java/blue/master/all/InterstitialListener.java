package blue.master.all;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook interstitial callbacks for one InterstitialAdManager; only a load error changes state,
 * the others just log.
 */
class InterstitialListener implements InterstitialAdListener {

    final InterstitialAdManager manager;

    InterstitialListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // Interstitial ad failed to load
        Log.e("FbInterstitialAds", "Interstitial ad failed to load: " + adError.getErrorMessage());
        // load again once after the first failure
        String val;
        // The retried flag is never reset here, so across the manager's lifetime a failed load is
        // retried at most once.
        if (!manager.retried) {
            manager.retried =true;
            // Reuses the same InterstitialAd, so the retry reports back to this same listener.
            manager.interstitialAd.loadAd();
            val="false one time load";

        }else {

            val="true no more load";
        }
        Log.e("interstitialAd",val);
    }

@Override
public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("FbInterstitialAds", "Interstitial ad is loaded and ready to be displayed!");

}

@Override
public void onAdClicked(Ad ad) {
        // Interstitial ad clicked
        Log.d("FbInterstitialAds", "Interstitial ad clicked!");
        }

@Override
public void onLoggingImpression(Ad ad) {
        // Interstitial ad impression logged
        Log.d("FbInterstitialAds", "Interstitial ad impression logged!");
        }

@Override
public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        Log.e("FbInterstitialAds", "Interstitial ad displayed.");
        }

@Override
public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e("FbInterstitialAds", "Interstitial ad dismissed.");
        }
        }
