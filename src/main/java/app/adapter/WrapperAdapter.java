package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter that passes every call straight to the wrapped adapter.
 */
public class WrapperAdapter extends RecyclerView.a_2 {
    private final RecyclerView.a_2<RecyclerView.x> delegate;

    public WrapperAdapter(RecyclerView.a_2<RecyclerView.x> delegate) {
        this.delegate = delegate;
        // Registered at construction so changes in the delegate always reach this wrapper.
        this.delegate.a(new ForwardingObserver(this));
    }

    @Override
    public int a() {
        return this.delegate.a();
    }

    @Override
    public long a(int position) {
        return this.delegate.a(position);
    }

    @Override
    public void a(RecyclerView.c observer) {
        this.delegate.a(observer);
    }

    @Override
    public void a(RecyclerView recyclerView) {
        this.delegate.a(recyclerView);
    }

    @Override
    public boolean a(RecyclerView.x holder) {
        return this.delegate.a(holder);
    }

    @Override
    public int b(int position) {
        return this.delegate.b(position);
    }

    @Override
    public RecyclerView.x b(ViewGroup parent, int viewType) {
        return this.delegate.b(parent, viewType);
    }

    @Override
    public void b(RecyclerView.c observer) {
        this.delegate.b(observer);
    }

    @Override
    public void b(RecyclerView.x holder) {
        this.delegate.b(holder);
    }

    @Override
    public void b(RecyclerView.x holder, int position) {
        this.delegate.b(holder, position);
    }

    @Override
    public void b(RecyclerView recyclerView) {
        this.delegate.b(recyclerView);
    }

    @Override
    public void c(RecyclerView.x holder) {
        this.delegate.c(holder);
    }

    @Override
    public void d(RecyclerView.x holder) {
        this.delegate.d(holder);
    }

}
