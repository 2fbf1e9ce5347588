/*
 * Base for a view-binding activity that shows a paged RecyclerView list through ListModel. It
 * holds the page number and page size for ListModel, increments the page on load-more and resets
 * it on refresh. init stores a ListModel built from this listener and getPageConfig, then calls
 * initView.
 */
package recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.BaseViewBindingActivity;

public abstract class BasePagedListFragment<T extends androidx.viewbinding.ViewBinding> extends BaseViewBindingActivity<T>
        implements ListModel.ListModelListener {
    public ListModel listModel;
    /**
     * The layout manager is a vertical linear layout built with this activity as its context.
     */
    public final int pageSize = 10; public final LinearLayoutManager layoutManager =
            new LinearLayoutManager(this);
    public int page = 1;
    public RecyclerView recyclerView;

    @Override
    public void onPageLoaded() {}
    /**
     * Refresh always resets to page 1 and calls onPageLoaded. The load-more footer is ended only
     * when both an adapter and its load-more module exist.
     */
    @Override
    public final void onRefresh() {
        page = 1;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = this.getAdapter();
        if (adapter != null) {
            com.chad.library.adapter.base.module.BaseLoadMoreModule loadMoreView = adapter.getLoadMoreModule();
            if (loadMoreView != null) {
                loadMoreView.loadMoreComplete();
            }
        }
        onPageLoaded();
    }
    /**
     * Only advances the counter; it starts no load by itself.
     */
    @Override
    public final void onLoadMore() {
        page++;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public final void init() {
        listModel = new ListModel(this, this.getPageConfig());
        initView();
    }

    public abstract void initView();
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final int getPage() {
        return this.page;
    }

    @Override
    public final int getPageSize() {
        return this.pageSize;
    }

}
