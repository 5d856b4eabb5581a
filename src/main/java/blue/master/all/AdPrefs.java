/*
 * Stores and looks up ad unit ids and a first-run flag in a private SharedPreferences file named
 * ADS. The splash screen writes the ids it receives, and the ad managers read them back by key.
 * Any id that was never saved reads as null.
 */
package blue.master.all;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefs {


    /**
     * These key strings serve both as preference keys and as the field names read from each JSON
     * object in splash.handleAds.
     */
    public static String admobAppIdKey = "Admob_AppId";
    public static String admobBannerKey = "Admob_Banner";
    public static String admobInterstitialKey = "Admob_Interstitial";
    public static String admobVideoKey = "Admob_Video";

    public static String fbNative1Key = "Fb_Native1";
    public static String fbNative2Key = "Fb_Native2";
    public static String fbNative3Key = "Fb_Native3";
    public static String fbNative4Key = "Fb_Native4";
    public static String fbInterstitialKey = "Fb_Interstitial";
    public static String firstTimeKey = "FIRST_TIME";
    public static String liveKey = "Live";

    private SharedPreferences prefs;
    private Context context;

    public AdPrefs(Context context){
        this.context=context;
        // Private, so only this app reads these values.
        prefs= context.getSharedPreferences("ADS",Context.MODE_PRIVATE);
    }

    /**
     * Returns the saved value only for the four AdMob keys. Any other key, or a key with nothing
     * saved, gives null. id must not be null because equals is called on it.
     */
    public String getAdmobId(String id){

        if(id.equals(admobAppIdKey)){
          return prefs.getString(admobAppIdKey,null);
        }
        else if(id.equals(admobBannerKey)){
            return prefs.getString(admobBannerKey,null);
        }
        else if(id.equals(admobInterstitialKey)){
            return prefs.getString(admobInterstitialKey,null);
        }
        else if(id.equals(admobVideoKey)){
            return prefs.getString(admobVideoKey,null);
        }
        return null;
    }
    /**
     * Same lookup for the five Facebook keys. saveFbAds writes no value for fbNative3Key or
     * fbNative4Key.
     */
    public String getFbId(String id){

        if(id.equals(fbNative1Key)){
            return prefs.getString(fbNative1Key,null);
        }
        else if(id.equals(fbNative2Key)){
            return prefs.getString(fbNative2Key,null);
        }
        else if(id.equals(fbNative3Key)){
            return prefs.getString(fbNative3Key,null);
        }
        else if(id.equals(fbNative4Key)){
            return prefs.getString(fbNative4Key,null);
        }
        else if(id.equals(fbInterstitialKey)){
            return prefs.getString(fbInterstitialKey,null);
        }
        return null;

    }

    public void setFirstTime(Boolean firstTime ){

        SharedPreferences.Editor edit= prefs.edit();
        edit.putBoolean(firstTimeKey,firstTime);
        // commit blocks until the write finishes, so the flag is stored before this method
        // returns.
        edit.commit();
    }
    public void saveFbAds(String id1, String id2, String id3){

        SharedPreferences.Editor edit= prefs.edit();
        edit.putString(fbNative1Key,id1);
        edit.putString(fbNative2Key,id2);
        // The third argument is stored under the interstitial key, not under a third native key.
        edit.putString(fbInterstitialKey,id3);
        edit.commit();
    }
    public boolean isFirstTime(){

        // Reads true until setFirstTime has stored a value.
        return prefs.getBoolean(firstTimeKey,true);
    }
    public void saveAdmobAds(String id1, String id2, String id3, String id4){

        SharedPreferences.Editor edit= prefs.edit();
        edit.putString(admobAppIdKey,id1);
        edit.putString(admobBannerKey,id2);
        edit.putString(admobInterstitialKey,id3);
        edit.putString(admobVideoKey,id4);
        edit.commit();
    }

}
