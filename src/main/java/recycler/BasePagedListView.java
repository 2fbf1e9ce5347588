/*
 * Base for a BaseActivity screen with a paged RecyclerView list driven by ListModel. When
 * getLayoutRes stays at 0, createRootView makes the content a full-size RecyclerView with id
 * rc_list. It keeps the page number and page size for ListModel, advances the page on load-more
 * and resets it on refresh. init stores the ListModel built from this listener and getPageConfig
 * before calling initView.
 */
package recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.R;

import ui.base.BaseActivity;

public abstract class BasePagedListView extends BaseActivity implements ListModel.ListModelListener {

    public final int pageSize = 10;
    public ListModel listModel;
    public final LinearLayoutManager layoutManager =
            new LinearLayoutManager(this);
    public int page = 1;
    public RecyclerView recyclerView;
    @Override
    public int getLayoutRes() {
        return 0;
    }
    @Override
    public final View createRootView(ViewGroup container) {
        View view = null;
        if (getLayoutRes()<=0) {
            view = new RecyclerView(this, null);
            // -1 means MATCH_PARENT in both directions.
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            view.setId(R.id.rc_list);
        }
        return view;
    }

    @Override
    public void onPageLoaded() {}

    @Override
    public final void onRefresh() {
        // Does nothing unless the adapter implements LoadMoreModule. In that case page 1 is
        // restored, the load-more state is ended and onPageLoaded is called.
        if(this.getAdapter() instanceof com.chad.library.adapter.base.module.LoadMoreModule) {
            page = 1;
            com.chad.library.adapter.base.BaseQuickAdapter adapter = this.getAdapter();
            com.chad.library.adapter.base.module.BaseLoadMoreModule loadMoreView = adapter.getLoadMoreModule();
            loadMoreView.loadMoreComplete();
            onPageLoaded();
        }
    }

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


    /**
     * Null before init runs.
     */
    public final ListModel getListModel() {
        return listModel;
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
    public final void setRecyclerView(RecyclerView value) {
        this.recyclerView = value;
    }

}
