package blue.master.all;

import android.view.View;

/**
 * Swaps the splash layout for the no-network layout, the reverse of what RetryClickListener does.
 */
class ShowNoNetworkRunnable implements Runnable {
    final ErrorListener host;

    ShowNoNetworkRunnable(ErrorListener errorListener) {
        this.host = errorListener;
    }

    @Override
    public void run() {
        host.activity.noNetworkLayout.setVisibility(View.VISIBLE);
        host.activity.splashLayout.setVisibility(View.GONE);
    }
}
