/*
 * Copies the card text captured at bind time to the system clipboard as plain text and confirms
 * with a short toast. It takes the context from its FavoriteAdapter, so that adapter's context
 * must be set.
 */
package blue.master.all;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyClickListener implements View.OnClickListener {
    final String text;
    final FavoriteAdapter owner;

    CopyClickListener(FavoriteAdapter adapter, String text) {
        this.owner = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        ((ClipboardManager)
                owner.context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("Text Label", text));
        Toast.makeText(owner.context,
                "Copy Successfully !!", Toast.LENGTH_SHORT)
                .show();
    }
}
