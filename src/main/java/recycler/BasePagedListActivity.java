/*
 * Base for a view-binding screen that shows a paged RecyclerView list through ListModel. It keeps
 * the page number and the fixed page size that ListModel reads via getPage and getPageSize. It
 * advances the page on load-more and resets it on refresh. init creates the ListModel with this
 * listener and the view state, and only then calls the subclass's initView.
 */
package recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.BaseViewBindingFragment;

public abstract class BasePagedListActivity<T extends androidx.viewbinding.ViewBinding> extends BaseViewBindingFragment<T>
        implements ListModel.ListModelListener {

    public final int pageSize = 10;
    public final LinearLayoutManager layoutManager;
    /**
     * Starts at 1; onLoadMore increments it and onRefresh sets it back to 1.
     */
    public int page = 1;
    public RecyclerView recyclerView;

    public BasePagedListActivity() {
        layoutManager = new LinearLayoutManager(getActivity());
    }

    @Override
    public final int getPage() {
        return this.page;
    }

    @Override
    public final int getPageSize() {
        return this.pageSize;
    }

    @Override
    public void onPageLoaded() {}

    /**
     * Does nothing unless the adapter implements LoadMoreModule. In that case it returns to page
     * 1, ends the load-more footer state and calls onPageLoaded.
     */
    @Override
    public final void onRefresh() {
        com.chad.library.adapter.base.BaseQuickAdapter adapter = getAdapter();
        if(adapter instanceof com.chad.library.adapter.base.module.LoadMoreModule) {
            page = 1;
            adapter.getLoadMoreModule().loadMoreComplete();
            onPageLoaded();
        }
    }

    @Override
    public final void onLoadMore() {
        // Only advances the counter; it starts no load by itself.
        page++;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void init() {
        new ListModel(this, this.getViewState());
        initView();
    }

    public abstract void initView();

    @Override
    public final RecyclerView.LayoutManager getLayoutManager() {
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

}
