package blue.master.all;

import android.content.Intent;

/**
 * Opens MainActivity from the splash screen and finishes the splash so back navigation does not
 * return to it.
 */
class OpenMainRunnable implements Runnable {
    final ErrorListener outer;

    OpenMainRunnable(ErrorListener errorListener) {
        this.outer = errorListener;
    }

    @Override
    public void run() {
        Intent i = new Intent(outer.activity, MainActivity.class);
        outer.activity.startActivity(i);
        outer.activity.finish();
    }
}
