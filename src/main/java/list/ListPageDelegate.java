package list;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.milaren.asp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of a screen whose layout holds the list at R.id.rc_list: a subclass gives the
 * adapter, the layout manager and how the next page is fetched (reloadData); the screen puts
 * pageCount and pageSize into its request and hands each answered page to onPageLoaded. The list
 * is attached on the first page, and scrolling to its end fetches the next page while the last
 * one came back full.
 */
public abstract class ListPageDelegate<T> {
    /** Number of the first page. */
    public static final int FIRST_PAGE = 1;

    public final Activity activity;
    /** Number of the page the next request asks for. */
    public int pageCount = FIRST_PAGE;
    /** Items per page. */
    public int pageSize = 20;

    private RecyclerView recyclerView;
    private boolean hasMore = true;
    private boolean loading;

    public ListPageDelegate(Activity activity) {
        this.activity = activity;
    }

    /** Fetches the page numbered pageCount. */
    public abstract void reloadData();

    public abstract BaseQuickAdapter<?, ?> getAdapter();

    public abstract RecyclerView.LayoutManager getLayoutManager();

    public boolean getAnimationEnabled() {
        return getAdapter().getAnimationEnable();
    }

    public void setAnimationEnabled(boolean enabled) {
        getAdapter().setAnimationEnable(enabled);
    }

    /** Shows list as the whole content; the next page fetched is the second. */
    public void setData(List<? extends T> list) {
        attach();
        itemsAdapter().submitList(list != null ? new ArrayList<Object>(list) : new ArrayList<Object>());
        pageCount = FIRST_PAGE + 1;
        hasMore = list != null && list.size() >= pageSize;
        loading = false;
    }

    /** Takes one answered page: the first replaces the content, later ones are appended. */
    public void onPageLoaded(List<? extends T> list) {
        attach();
        if (pageCount <= FIRST_PAGE) {
            itemsAdapter().submitList(list != null ? new ArrayList<Object>(list) : new ArrayList<Object>());
        } else if (list != null && !list.isEmpty()) {
            itemsAdapter().addAll(list);
        }
        pageCount++;
        hasMore = list != null && list.size() >= pageSize;
        loading = false;
    }

    /** Starts again from the first page. */
    public void refresh() {
        pageCount = FIRST_PAGE;
        hasMore = true;
        loading = true;
        reloadData();
    }

    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<Object, ?> itemsAdapter() {
        return (BaseQuickAdapter<Object, ?>) getAdapter();
    }

    private void attach() {
        if (recyclerView != null) {
            return;
        }
        RecyclerView list = activity.findViewById(R.id.rc_list);
        if (list == null) {
            return;
        }
        recyclerView = list;
        list.setLayoutManager(getLayoutManager());
        list.setAdapter(getAdapter());
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // 1 asks whether the list can still scroll down, i.e. whether its end is not shown.
                if (dy > 0 && hasMore && !loading && !view.canScrollVertically(1)) {
                    loading = true;
                    reloadData();
                }
            }
        });
    }
}
