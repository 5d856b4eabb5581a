/*
 * Receives AdMob interstitial events for one AdMobInterstitialManager and logs each one. It also
 * writes back into the manager's shared fields: a load failure sets failedToLoad, and a close is
 * forwarded to the manager's current listener.
 */
package blue.master.all;

import android.util.Log;

class AdMobInterstitialListener extends com.google.android.gms.ads.AdListener {

    final AdMobInterstitialManager  manager;

    AdMobInterstitialListener(AdMobInterstitialManager  manager) {
        this.manager  = manager;
    }

    @Override
    public void onAdLoaded() {
        Log.e("interstitialAd","is onAdLoaded");
        super.onAdLoaded();
    }
    @Override
    
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.e("interstitialAd","is onAdFailedToLoad");
        String val;
        // Only the first failure flips the flag, and showAd clears it again after it shows an ad.
        // No new load is requested here.
        if (!manager.failedToLoad) {
            manager.failedToLoad =true;

            val="false one time load";

        }else {

            val="true no more load";
        }
        Log.e("interstitialAd",val);
    }

    @Override
    public void onAdClosed() {
        
        super.onAdClosed();
        Log.e("interstitialAd","is onAdClosed");
        if(manager.listener!=null){
            manager.listener.onClosed();
        }
    }




}
