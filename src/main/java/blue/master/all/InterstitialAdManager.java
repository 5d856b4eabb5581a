/*
 * Keeps one Facebook Audience Network interstitial for the whole process. init builds it from the
 * placement id in AdPrefs, attaches an InterstitialListener that can retry one failed load through
 * the retried flag, and starts loading. showIfLoaded displays it later if it is ready.
 */
package blue.master.all;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdManager {
    private final String tag = "FbInterstitialAds";
    InterstitialAd interstitialAd;
    boolean retried=false;
    AdPrefs prefs;
    Context context;

    private static InterstitialAdManager instance;
    public InterstitialAdManager(){}
    public static InterstitialAdManager getInstance()
    {
        if(instance==null)
            instance = new InterstitialAdManager();
        return instance;
    }


    /**
     * Does nothing before init, while the ad is still loading, or once the loaded ad has been
     * invalidated.
     */
    public void showIfLoaded() {
        if (interstitialAd!=null && interstitialAd.isAdLoaded()) {
            if(interstitialAd.isAdInvalidated())
            {
          return;
            }
            interstitialAd.show();
        }
    }

    public void init(Context context){
        this.context=context;
        prefs =new AdPrefs(context);
        interstitialAd = new InterstitialAd(context, prefs.getFbId(AdPrefs.fbInterstitialKey));
        InterstitialAdListener listener = new InterstitialListener(this);
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd();
    }

}
