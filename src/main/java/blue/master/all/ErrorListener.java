/*
 * Handles a failed Volley request from the splash screen after a half-second delay. On first run
 * it shows the no-network layout; otherwise it continues to MainActivity.
 */
package blue.master.all;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorListener implements Response.ErrorListener {
    final splash activity;

    ErrorListener(splash activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if(activity.prefs.isFirstTime()){
            //show internet connection layout
            new Handler().postDelayed(new ShowNoNetworkRunnable(this), 500);

        }else{
            new Handler().postDelayed(new OpenMainRunnable(this), 500);
        }

    }
}
