package blue.master.all;

import android.os.Handler;

/**
 * On the first run a failed request shows the retry screen; later runs open the main screen
 * anyway. Both wait 500 ms.
 */
class ErrorListener implements b.a.a.p.a_2 {
    final splash activity;

    ErrorListener(splash activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.a.a.u volleyError) {
        if(activity.prefs.isFirstTime()){
            //show internet connection layout
            new Handler().postDelayed(new ShowContentRunnable(this), 500);

        }else{
            new Handler().postDelayed(new OpenMainRunnable(this), 500);
        }

    }
}
