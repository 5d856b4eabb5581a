/*
 * Shares one fixed text, set at construction, as a plain-text ACTION_SEND through a system chooser
 * titled "Share".
 */
package blue.master.all;

import android.content.Intent;
import android.view.View;

/**
 * Shares the card text as plain text through the system chooser.
 */
class ShareClickListener implements View.OnClickListener {
    final String text;
    final FavoriteAdapter owner;

    ShareClickListener(FavoriteAdapter adapter, String text) {
        this.owner = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        // The owning adapter's context starts the chooser, since the listener holds no context of
        // its own.
        owner.context.startActivity(Intent.createChooser(share, "Share"));
    }
}
