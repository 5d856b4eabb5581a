/*
 * Receives tap and long-press positions from RecyclerItemTouchListener for Main2Activity. Both
 * handlers have empty bodies, so no touch changes anything.
 */
package blue.master.all;

import android.view.View;

class Main2ItemClickListener implements RecyclerItemTouchListener.OnItemClickListener {

    final Main2Activity activity;

    Main2ItemClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }



}
