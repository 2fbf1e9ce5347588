/*
 * Base activity for paged list screens built on a PagedListViewModel. initViews2 creates a linear
 * layout manager and a ListModel from the subclass's page config, with this activity as the
 * model's listener. It then routes every new list from the view model's dataLiveData into
 * ListModel.setData and every loadingLiveData emission into ListModel.refresh, and only after that
 * calls the subclass's initView. Paging state lives in the view model: onRefresh resets page to 1
 * and restarts loading, onLoadMore increments page, and getPage and getPageSize read the values
 * back. The layout manager and list model must be assigned before any callback runs, because
 * reading them while they are null throws.
 */
package recycler;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.module.LoadMoreModule;

import ui.base.PageConfig;
import ui.base.ViewModelActivity;

import java.util.List;

public abstract class ListActivityBase<K extends PagedListViewModel, T extends ViewDataBinding> extends ViewModelActivity<K, T> implements ListModel.ListModelListener {
    /**
     * Null until setRecyclerView is called, and getRecyclerView returns it unchanged.
     */
    public RecyclerView recyclerView;
    /**
     * Assigned in initViews2; both LiveData callbacks read this field when they run and throw an
     * uninitialized-property exception if it is still null.
     */
    public ListModel listModel;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public final void initViews2() {
        // Built before the list model is created, because getLayoutManager throws while this is
        // still unset.
        layoutManager = new LinearLayoutManager(this);
        // The subclass supplies the page config, which goes into the ListModel together with this
        // activity as its listener.
        PageConfig pageConfig = getPageConfig();
        listModel = new ListModel(this, pageConfig);
        MutableLiveData<List<Object>> dataLiveData = getViewModel().dataLiveData;
        Function1<List<Object>, Unit> listUpdater = new Function1<List<Object>, Unit>() {
            @Override
            public Unit invoke(List<Object> list) {
                ListModel model = listModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listModel");
                    throw null;
                } else {
                    // A null list posted to dataLiveData fails here instead of reaching setData.
                    Intrinsics.checkNotNull(list);
                    model.setData(list);
                }
                return Unit.INSTANCE;
            }
        };
        // The observer is bound to this activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed.
        dataLiveData.observe(this, new ActivityObserver(listUpdater));
        MutableLiveData<Boolean> loadingLiveData = getViewModel().loadingLiveData;
        Function1<Boolean, Unit> loadingHandler = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isLoading) {
                ListModel model = listModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listModel");
                    throw null;
                } else
                    model.refresh();
                return Unit.INSTANCE;
            }
        };
        loadingLiveData.observe(this, new ActivityObserver(loadingHandler));
        initView();
    }

    /** Sets up the screen once the list model is in place (e.g. starts the first load). */
    public abstract void initView();

    @Override
    public final void onRefresh() {
        // Refresh does nothing unless the adapter is an LoadMoreModule. The page is reset to 1 before the
        // load starts, so the first page is requested.
        if (getAdapter() instanceof LoadMoreModule) {
            getViewModel().page = 1;
            getAdapter().getLoadMoreModule().loadMoreComplete();
            getViewModel().onLoadStart();
        }
    }

    @Override
    public final void onLoadMore() {
        // Only advances the counter, for example from page 2 to 3; no load is started here.
        getViewModel().page++;
    }

    @Override
    public final int getPageSize() {
        return getViewModel().pageSize;
    }

    @Override
    public final int getPage() {
        return getViewModel().page;
    }

    @Override
    public final RecyclerView.LayoutManager getLayoutManager() {
        RecyclerView.LayoutManager manager = layoutManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        } else
            return manager;
    }

    @Override
    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getLayoutId() {
        // Not final, so a subclass may return its own layout.
        return R.layout.activity_recycle_view;
    }

    @Override
    public final void onPageLoaded() {
        // Makes the same call that ends onRefresh, but without resetting page or the load-more
        // state.
        getViewModel().onLoadStart();
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer. equals matches any object that is both an
     * Observer and a FunctionAdapter with an equal delegate, so two wrappers around the same
     * function count as equal, and hashCode uses the function so the two methods agree.
     */
    public static final class ActivityObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public ActivityObserver(Function1 function) {
            this.function = function;
        }

        @Override
        public final Function1 getFunctionDelegate() {
            return function;
        }

        @Override
        public final void onChanged(Object obj) {
            function.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof Observer) && (obj instanceof FunctionAdapter)
                    ? Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate())
                    : false;
        }

        @Override
        public final int hashCode() {
            return function.hashCode();
        }
    }
}
