/*
 * Holds one process-wide AdMob interstitial. init reads the app and unit ids from AdPrefs, creates
 * the ad with a listener that points back here, and starts loading. Later, showAd either shows the
 * ready ad and keeps the caller's listener for the close event, or calls that listener at once.
 */
package blue.master.all;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdMobInterstitialManager {
    
    AdPrefs prefs;
    private InterstitialAd interstitial;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AdMobInterstitialManager instance;
    boolean failedToLoad =false;
    AdClosedListener listener;

    public AdMobInterstitialManager() {
    }

    public static AdMobInterstitialManager getInstance() {
        if (instance == null)
            instance = new AdMobInterstitialManager();
        return instance;
    }

    public void init(Context context) {
        prefs = new AdPrefs(context);
        MobileAds.initialize(context, prefs.getAdmobId(AdPrefs.admobAppIdKey));
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(prefs.getAdmobId(AdPrefs.admobInterstitialKey));
        interstitial.setAdListener(new AdMobInterstitialListener(this));
        loadAd();
    }

    /**
     * Before init, or while no ad is loaded, the listener runs immediately, so callers go on
     * without waiting for an ad.
     */
    public void showAd(AdClosedListener listener){
        if(isLoaded()){
            failedToLoad=false;
                this.listener=listener;
                interstitial.show();
        }else
        {
            listener.onClosed();
        }
    }

    public boolean isLoaded(){
        if(interstitial!=null){
        return interstitial.isLoaded();
        }
        return false;
    }
    public void loadAd(){
        // Skips the request while one is in flight or an ad is already waiting, so repeated calls
        // do not stack loads.
        if(interstitial!=null && !interstitial.isLoading() && !interstitial.isLoaded()){
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);

            Log.e("interstitialAd","is loding");
        }
    }
    public interface AdClosedListener {

        void onClosed();

    }
}
