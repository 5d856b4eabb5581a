/*
 * Handles the splash screen's ad-id response. The literal "NoData" blanks both sets of stored ad
 * ids and moves on to MainActivity. Any other body must be a JSON array, which is passed to the
 * activity's handleAds. A body that is not valid JSON only prints a stack trace, so nothing in
 * this path leaves the splash screen.
 */
package blue.master.all;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

class JsonResponseListener implements Response.Listener<String> {
    final splash activity;

    JsonResponseListener(splash activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
        try {
            Log.e("responseJson", s);

            //no data: clear the stored ad ids and open the main screen
            if(s.equals("NoData")){
                activity.prefs.saveAdmobAds("","","","");
                activity.prefs.saveFbAds("","","");
                Intent i = new Intent(activity, MainActivity.class);
                activity.startActivity(i);
                activity.finish();
            }else {
                JSONArray jsonArray = new JSONArray(s);
                activity.handleAds(jsonArray);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
