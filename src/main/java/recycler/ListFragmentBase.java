/*
 * Fragment base for paged list screens built on a PagedListViewModel. initViews2 creates a
 * ListModel from getViewState() with this fragment as its listener. It then routes every new list
 * from the view model's dataLiveData into ListModel.setData and every loadingLiveData emission
 * into ListModel.refresh, and only after that calls the subclass's initView. The page counter and
 * page size live in the view model: onRefresh resets page to 1 and restarts loading, onLoadMore
 * increments it, and getPage and getPageSize read it back. listModel must be assigned before any
 * callback runs, because the callbacks throw while it is null.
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

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

import ui.base.ViewModelFragment;

import java.util.List;

/**
 * Fragment counterpart of ListActivityBase. The layout manager is created in the constructor, so
 * getLayoutManager never returns null here.
 */
public abstract class ListFragmentBase<K extends PagedListViewModel, T extends ViewDataBinding> extends ViewModelFragment<K, T> implements ListModel.ListModelListener {
    /**
     * Created once in the constructor with whatever getContext() returns at that moment, and never
     * reassigned.
     */
    public final LinearLayoutManager layoutManager;
    /**
     * Null until setRecyclerView is called.
     */
    public RecyclerView recyclerView;
    public ListModel listModel;

    public ListFragmentBase() {
        this.layoutManager = new LinearLayoutManager(getContext());
    }

    @Override
    public final void initViews2() {
        // Unlike the activity base, which passes a page config, this passes the result of
        // getViewState() to the ListModel.
        this.listModel = new ListModel(this, this.getViewState());
        MutableLiveData<List<Object>> dataLiveData = getViewModel().dataLiveData;
        Function1<List<Object>, Unit> listUpdater = new Function1<List<Object>, Unit>() {
            @Override
            public Unit invoke(List<Object> list) {
                // The field is read when the callback runs, so a list delivered before initViews2
                // assigns it throws an uninitialized-property exception.
                ListModel model = listModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listModel");
                    throw null;
                } else {
                    // A null list posted to dataLiveData fails here instead of reaching setData.
                    Intrinsics.checkNotNull(list);
                    model.setData(list);
                    return Unit.INSTANCE;
                }
            }
        };
        // The observer is bound to this fragment as its lifecycle owner, so LiveData stops
        // delivering to it once that owner is destroyed.
        dataLiveData.observe(this, new ListFragmentBase.FragmentObserver(listUpdater));
        MutableLiveData<Boolean> loadingLiveData = getViewModel().loadingLiveData;
        Function1<Boolean, Unit> loadingHandler = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isLoading) {
                // The Boolean value is ignored, so every emission, true or false, triggers a
                // refresh.
                ListModel model = listModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listModel");
                    throw null;
                } else {
                    model.refresh();
                    return Unit.INSTANCE;
                }
            }
        };
        loadingLiveData.observe(this, new ListFragmentBase.FragmentObserver(loadingHandler));
        initView();
    }

    /** Sets up the screen once the list model is in place (e.g. starts the first load). */
    public abstract void initView();

    @Override
    public final void onRefresh() {
        // The adapter is read once and reused below, so the type check and the load-more call act
        // on the same instance.
        BaseQuickAdapter adapter = getAdapter();
        // Refresh does nothing unless the adapter is an LoadMoreModule. The page is reset to 1 before the
        // load starts, so the first page is requested.
        if (adapter instanceof LoadMoreModule) {
            getViewModel().page = 1;
            adapter.getLoadMoreModule().loadMoreComplete();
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
    public RecyclerView.LayoutManager getLayoutManager() {
        // Not final, so a subclass may return a different manager.
        return layoutManager;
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
        return R.layout.activity_recycle_view;
    }

    @Override
    public final void onPageLoaded() {
        // Makes the same call that ends onRefresh, but leaves page and the load-more state
        // unchanged.
        getViewModel().onLoadStart();
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer; two wrappers around equal functions compare
     * equal, and hashCode uses the function so the two methods agree.
     */
    public static final class FragmentObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public FragmentObserver(Function1 function) {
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
