/*
 * Receives tap and long-press positions from RecyclerItemTouchListener for MainActivity. Both
 * methods are empty, so touches on its list have no effect here.
 */
package blue.master.all;

import android.view.View;

class MainItemClickListener implements RecyclerItemTouchListener.OnItemClickListener {

    final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {


    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
