package blue.master.all;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gesture callbacks for the GestureDetector inside RecyclerItemTouchListener. Returning true from
 * onSingleTapUp makes the detector report a tap's up event as handled, and
 * RecyclerItemTouchListener takes that as its click signal.
 */
class LongPressListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerView recyclerView;
    final RecyclerItemTouchListener.OnItemClickListener listener;
    final RecyclerItemTouchListener owner;

    LongPressListener(RecyclerItemTouchListener touchListener, RecyclerView view, RecyclerItemTouchListener.OnItemClickListener itemClickListener) {
        this.owner = touchListener;
        this.recyclerView = view;
        this.listener = itemClickListener;
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    public void onLongPress(MotionEvent e) {
        // The child under the press is reported with its adapter position, which can be
        // NO_POSITION (-1) while adapter changes are waiting for layout.
        View child = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && this.listener != null) {
            this.listener.onItemLongClick(child, this.recyclerView.getChildAdapterPosition(child));
        }
    }
}
