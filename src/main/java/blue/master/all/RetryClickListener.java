package blue.master.all;

import android.view.View;

/**
 * Brings back the splash layout, hides the no-network view and repeats the ad fetch with the
 * package name and developer the activity already holds.
 */
class RetryClickListener implements View.OnClickListener {
    final splash activity;

    RetryClickListener(splash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.splashLayout.setVisibility(View.VISIBLE);
        activity.noNetworkLayout.setVisibility(View.GONE);
        activity.fetchAds(activity.packageName, activity.developer);
    }
}
