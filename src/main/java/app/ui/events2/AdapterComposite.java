/*
 * Joins a content adapter and an optional trailing load-state footer in one ConcatAdapter, content
 * first, so the footer sits after the last item. With a footer present, a LoadMoreObserver watches
 * the content adapter's attached views to request more data, and dispatch pushes a NotLoading
 * state back to the footer.
 */
package app.ui.events2;

import androidx.recyclerview.widget.ConcatAdapter;

import java.util.ArrayList;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.LoadStateAdapter;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

public final class AdapterComposite {
    public final ConcatAdapter concatAdapter;
    public final TrailingLoadStateAdapter<?> host;
    public final ArrayList<BaseQuickAdapter<?, ?>> items;

    public AdapterComposite(BaseQuickAdapter adapter, TrailingLoadStateAdapter host, ConcatAdapter.Config config) {
        this.host = host;
        this.items = new ArrayList(0);
        new ArrayList(0);
        this.concatAdapter = new ConcatAdapter(config);
        this.concatAdapter.addAdapter(adapter);
        // The observer is registered only when a footer exists, which is why LoadMoreObserver can
        // use host without a null check.
        if (host != null) {
            this.concatAdapter.addAdapter(host);
            LoadMoreObserver loadMoreObserver = new LoadMoreObserver(this);
            adapter.addOnViewAttachStateChangeListener(loadMoreObserver);
        }
    }

    /**
     * Without a footer the state has nowhere to go and the call does nothing.
     */
    public final void dispatch(LoadState.NotLoading notLoading) {
        LoadStateAdapter loadStateAdapter = this.host;
        if (loadStateAdapter != null) {
            loadStateAdapter.setLoadState(notLoading);
        }
    }
}
