package recycler;

import android.view.View;

/**
 * Connects pull-to-refresh to the owner of the ListModel.
 */
public final class PagedListRefreshHandler implements rp.c_2 {

    public final ListModel fragment;

    public PagedListRefreshHandler(ListModel listModel) {

        this.fragment = listModel;
    }

    @Override
    public final boolean a(rp.b_2 frame, View content, View header) {
        return rp.a_2.c(this.fragment.owner.getRecyclerView());
    }

    @Override
    public final void b(rp.b_2 frame) {
        ListModel.ListModelListener owner = this.fragment.owner;
        owner.onRefresh();
    }

}
