/*
 * Copies the text of the page shown in Main3Activity to the clipboard and confirms with a toast.
 * It then offers the Facebook interstitial.
 */
package blue.master.all;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyButtonListener implements View.OnClickListener{

    final Main3Activity activity;

    CopyButtonListener(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Text Label", activity.currentName);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity.getApplicationContext(),"Copy Successfully !!", Toast.LENGTH_SHORT).show();
        // Shows an ad only if one has finished loading; otherwise the tap ends here with nothing
        // more done.
        InterstitialAdManager.getInstance().showIfLoaded();

    }
}
