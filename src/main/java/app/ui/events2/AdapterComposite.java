package app.ui.events2;

import androidx.recyclerview.widget.ConcatAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.paging.LoadState;
import app.paging.LoadStateAdapter;
import loadmore.LoadMoreAdapter;

/**
 * Chains a content adapter with an optional load-more adapter in one ConcatAdapter, content first
 * so the load-more row sits at the end.
 */
public final class AdapterComposite {
    public final ConcatAdapter concatAdapter;
    public final LoadMoreAdapter<?> host;
    public final ArrayList<BaseRecyclerAdapter<?, ?>> items;

    public AdapterComposite(BaseRecyclerAdapter adapter, LoadMoreAdapter host, ConcatAdapter.Config config) {
        this.host = host;
        this.items = new ArrayList(0);
        new ArrayList(0);
        this.concatAdapter = new ConcatAdapter(config);
        this.concatAdapter.addAdapter(adapter);
        if (host != null) {
            this.concatAdapter.addAdapter(host);
            LoadMoreObserver loadMoreObserver = new LoadMoreObserver(this);
            // The observer is added to the content adapter's list, which is created if absent;
            // contains() skips it only if the list already holds an equal instance.
            List list = adapter.observers;
            if (list == null) {
                list = new ArrayList();
            }
            if (!list.contains(loadMoreObserver)) {
                ((Collection) list).add(loadMoreObserver);
            }
            adapter.observers = list;
        }
    }

    public final void dispatch(LoadState.NotLoading notLoading) {
        LoadStateAdapter loadStateAdapter = this.host;
        // Without a host there is no load-state row, so the state is dropped.
        if (loadStateAdapter != null) {
            loadStateAdapter.setLoadState(notLoading);
        }
    }
}
