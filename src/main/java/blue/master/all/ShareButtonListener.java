package blue.master.all;

import android.content.Intent;
import android.view.View;

/**
 * Shares the current status text as plain text through the system chooser.
 */
class ShareButtonListener implements View.OnClickListener {

    final Main3Activity activity;

    ShareButtonListener(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Read at click time, like the copy button, so the share follows the page currently shown.
        share.putExtra(Intent.EXTRA_TEXT, activity.currentName);
        // The chooser is built on each click, so the user picks the target app every time.
        activity.startActivity(Intent.createChooser(share, "Share"));
    }
}
