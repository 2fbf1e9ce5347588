/*
 * Connects a pull-to-refresh frame to the listener that owns a ListModel. Pulling is allowed only
 * when the owner's RecyclerView can be pulled down, and a started refresh calls the owner's
 * onRefresh.
 */
package recycler;

import android.view.View;

import com.easy.core.widget.ptr.PtrDefaultHandler;
import com.easy.core.widget.ptr.PtrFrameLayout;
import com.easy.core.widget.ptr.PtrHandler;

public final class PagedListRefreshHandler implements PtrHandler {

    public final ListModel fragment;

    public PagedListRefreshHandler(ListModel listModel) {

        this.fragment = listModel;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the owner's RecyclerView rather than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, this.fragment.owner.getRecyclerView(), header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        ListModel.ListModelListener owner = this.fragment.owner;
        owner.onRefresh();
    }

}
