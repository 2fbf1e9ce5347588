package recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.easy.core.R;
import com.easy.core.widget.ptr.PtrFrameLayout;

import java.util.List;

import ui.base.PageConfig;

/**
 * Drives a paged list for its owner: finds the page's RecyclerView (id rc_list, else the first one
 * in the page content) and gives it the owner's layout manager and adapter, hooks pull-to-refresh
 * (the first PtrFrameLayout in the page) to {@link ListModelListener#onRefresh()}, and turns a
 * load-more request into onLoadMore (next page number) plus onPageLoaded (request that page).
 * Each page's rows come back through {@link #setData(List)}.
 */
public final class ListModel implements OnLoadMoreListener {

    /** The screen that owns the list: it supplies the adapter and page counters and loads pages. */
    public interface ListModelListener {
        BaseQuickAdapter getAdapter();

        RecyclerView.LayoutManager getLayoutManager();

        RecyclerView getRecyclerView();

        void setRecyclerView(RecyclerView recyclerView);

        /** The page being requested; 1 is the first page. */
        int getPage();

        int getPageSize();

        /** Pull-to-refresh: back to the first page and load it. */
        void onRefresh();

        /** Load-more: advance to the next page number. */
        void onLoadMore();

        /** Request the current page; its rows come back through {@link ListModel#setData(List)}. */
        void onPageLoaded();
    }

    public final ListModelListener owner;
    public final PageConfig pageConfig;
    public PtrFrameLayout refreshLayout;

    public ListModel(ListModelListener owner, PageConfig pageConfig) {
        this.owner = owner;
        this.pageConfig = pageConfig;
        ViewGroup content = pageConfig != null ? pageConfig.contentGroup : null;
        RecyclerView recyclerView = owner.getRecyclerView();
        if (recyclerView == null && content != null) {
            View view = content.findViewById(R.id.rc_list);
            recyclerView = view instanceof RecyclerView ? (RecyclerView) view : findView(content, RecyclerView.class);
        }
        BaseQuickAdapter adapter = owner.getAdapter();
        if (recyclerView != null) {
            owner.setRecyclerView(recyclerView);
            recyclerView.setLayoutManager(owner.getLayoutManager());
            if (adapter != null) {
                recyclerView.setAdapter(adapter);
            }
        }
        if (adapter instanceof LoadMoreModule) {
            adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
        if (content != null) {
            refreshLayout = findView(content, PtrFrameLayout.class);
            if (refreshLayout != null) {
                refreshLayout.setPtrHandler(new PagedListRefreshHandler(this));
            }
        }
    }

    /** The adapter asks for the next page. */
    @Override
    public void onLoadMore() {
        owner.onLoadMore();
        owner.onPageLoaded();
    }

    /**
     * One page of rows: the first page replaces the list, later pages are appended. A page shorter
     * than the page size ends load-more; the refresh and load-more states end either way.
     */
    public void setData(List list) {
        BaseQuickAdapter adapter = owner.getAdapter();
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
        if (adapter == null) {
            return;
        }
        if (owner.getPage() <= 1) {
            adapter.setList(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        if (adapter instanceof LoadMoreModule) {
            BaseLoadMoreModule loadMore = adapter.getLoadMoreModule();
            if (list == null || list.size() < owner.getPageSize()) {
                loadMore.loadMoreEnd();
            } else {
                loadMore.loadMoreComplete();
            }
        }
    }

    /** Ends the pull-to-refresh and a running load-more without changing the rows. */
    public void refresh() {
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
        BaseQuickAdapter adapter = owner.getAdapter();
        if (adapter instanceof LoadMoreModule && adapter.getLoadMoreModule().isLoading()) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /** Depth-first search for the first view of the given type under root (root included). */
    private static <V extends View> V findView(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
