/*
 * Gives a GridLayoutManager span sizes that depend on whether a position is an ad slot in the
 * given AdRecyclerAdapter.
 */
package blue.master.all;

import android.support.v7.widget.GridLayoutManager;

class AdAwareSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final AdRecyclerAdapter adapter;
    final GridLayoutManager.SpanSizeLookup delegate;

    AdAwareSpanSizeLookup(AdRecyclerAdapter adapter, GridLayoutManager.SpanSizeLookup delegate) {
        this.adapter = adapter;
        this.delegate = delegate;
    }

    @Override
    public int getSpanSize(int pos) {
        // Ad positions take whatever the grid's previous lookup returns for that position, and
        // every other position takes one column.
        if (adapter.isAdPosition(pos)) {
            return delegate.getSpanSize(pos);
        } else {
            return 1;
        }
    }
}
