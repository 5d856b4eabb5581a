/*
 * Startup screen that asks a remote server for this app's ad ids by posting the package name and
 * the developer string. It stores what comes back in AdPrefs, then opens MainActivity and
 * finishes. The ad managers read those saved ids when they are initialized.
 */
package blue.master.all;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.goldmine.hindigundagardi.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class splash extends AppCompatActivity {
    AdPrefs prefs;
    String url="http://adserver.example/Live%20Ads/Live_Ads.php";
    RelativeLayout noNetworkLayout,splashLayout;
    Button refreshButton;
    String packageName,developer;

    /**
     * A new Volley queue is made on each call. The response goes to JsonResponseListener and
     * failures go to ErrorListener, each given this activity.
     */
    public void fetchAds(final String packageName, final String developer){
        DeveloperRequest request=new DeveloperRequest(this, Request.Method.POST, url, new JsonResponseListener(this), new ErrorListener(this), packageName,  developer);
        Volley.newRequestQueue(this).add(request);

    }

    /**
     * Every object writes the same preference keys, so the last one processed decides the result.
     * For example, with two objects whose Live values are "true" then "false", all ids end up as
     * empty strings. An empty array saves nothing but still opens MainActivity.
     */
    public void handleAds(JSONArray jsonArray){

        Log.e("JSONArraySize", String.valueOf(jsonArray.length()));
        Boolean firsttime = false;
        for(int i=0;i<jsonArray.length();i++){
            try {
                JSONObject object=jsonArray.getJSONObject(i);
                // getString throws if a key is missing, and the catch ends only the current
                // object. If this log throws, nothing is saved for that object. If a Facebook
                // field is missing, the AdMob ids are already saved but the Facebook ids and the
                // first-time flag are not.
                Log.e("ADDDDDD",object.getString(AdPrefs.admobAppIdKey));
                Log.e("ADDDDDD",object.getString(AdPrefs.liveKey));
                // Live is compared as the exact string "true"; any other value blanks all ids.
                if(object.getString(AdPrefs.liveKey).equals("true"))
                {
                    prefs.saveAdmobAds(object.getString(AdPrefs.admobAppIdKey), object.getString(AdPrefs.admobBannerKey), object.getString(AdPrefs.admobInterstitialKey), object.getString(AdPrefs.admobVideoKey));
                    prefs.saveFbAds(object.getString(AdPrefs.fbNative1Key), object.getString(AdPrefs.fbNative2Key), object.getString(AdPrefs.fbInterstitialKey));
                    prefs.setFirstTime(firsttime);
                    Log.e("AdUnits", "\n ADMOB_APPID : " + object.getString(AdPrefs.admobAppIdKey) +
                            " \n ADMOB_BANNER : " + object.getString(AdPrefs.admobBannerKey) +
                            " \n ADMOB_INTERSTITIAL : " + object.getString(AdPrefs.admobInterstitialKey)+
                            " \n ADMOB_VIDEO : " + object.getString(AdPrefs.admobVideoKey) +
                            " \n FB_NATIVE_MAIN : " + object.getString(AdPrefs.fbNative1Key) +
                            " \n FB_NATIVE_MAIN2 : " + object.getString(AdPrefs.fbNative2Key) +
                            " \n FB_INTERSTITIAL : " + object.getString(AdPrefs.fbInterstitialKey));

                }else {
                    prefs.saveAdmobAds("", "", "", "");
                    prefs.saveFbAds("", "", "");
                    prefs.setFirstTime(firsttime);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after the loop whatever was saved, and finish removes the splash from the back
        // stack.
        startActivity(new Intent(splash.this,MainActivity.class));
        finish();
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs=new AdPrefs(this);

        packageName=getPackageName();
        developer= getResources().getString(R.string.devloper);
        noNetworkLayout=findViewById(R.id.Rlt_noNetwork);
        splashLayout=findViewById(R.id.layout_splash);
        refreshButton=findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(new RetryClickListener(this));
        fetchAds(packageName,developer);


    }
}
