/*
 * Base for a BaseFragment screen that shows a paged RecyclerView list driven by ListModel, keeping
 * the page number and a page size of 10 for it. init stores a new ListModel built with this
 * listener and the view state, then calls initView. When getLayoutRes returns 0 or less,
 * createRootView builds the root itself as a full-size RecyclerView with id rc_list.
 */
package recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.R;

import ui.base.BaseFragment;

public abstract class BasePagedListDialog extends BaseFragment
        implements ListModel.ListModelListener {

    public final int pageSize = 10;
    /**
     * Null until init runs.
     */
    public ListModel listModel;
    public final LinearLayoutManager layoutManager;
    public int page = 1;
    @Override
    public int getLayoutRes() {
        return 0;
    }
    public RecyclerView recyclerView;

    public BasePagedListDialog() {
        layoutManager = new LinearLayoutManager(getActivity());
    }

    @Override
    public void onPageLoaded() {}
    @Override
    public final void onRefresh() {
        // Refresh only happens for com.chad.library.adapter.base.module.LoadMoreModule adapters. It resets to page 1 and resets the footer
        // before calling onPageLoaded.
        if(getAdapter() instanceof com.chad.library.adapter.base.module.LoadMoreModule) {
            page = 1;
            getAdapter().getLoadMoreModule().loadMoreComplete();
            onPageLoaded();
        }
    }

    @Override
    public final void onLoadMore() {
        page++;
    }

    @Override
    public final void init() {
        listModel = new ListModel(this, this.getViewState());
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
    public final int getPage() {
        return this.page;
    }

    @Override
    public final int getPageSize() {
        return this.pageSize;
    }

    @Override
    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final View createRootView(ViewGroup container) {
        View view = null;
        // A missing context also yields a null root.
        if (getLayoutRes()<=0) {
            Context context = getContext();
            if (context != null) {
                view = new RecyclerView(context, null);
                // -1 is MATCH_PARENT for both width and height.
                view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                // The fixed id lets the list be found again through R.id.rc_list.
                view.setId(R.id.rc_list);
            }
        }
        return view;
    }
}
