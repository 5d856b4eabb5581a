/*
 * Relays only full data-change notices from the wrapped adapter to its WrapperAdapter by calling
 * notifyDataSetChanged on it.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;

class ForwardingObserver extends RecyclerView.AdapterDataObserver {
    final WrapperAdapter wrapper;

    ForwardingObserver(WrapperAdapter adapter) {
        this.wrapper = adapter;
    }

    @Override
    public void onChanged() {
        this.wrapper.notifyDataSetChanged();
    }
}
