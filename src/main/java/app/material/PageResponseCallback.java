/*
 * Network callback for one page request from MaterialLibraryPictureFragment2, created with the
 * page number it asked for. On success it merges the page into the fragment's resourceList, sets
 * the footer state, regroups through setPageType and, when nothing is loaded at all, shows the
 * empty layout. On error it shows the message and puts the footer into an error state, whose retry
 * reloads pageIndex.
 */
package app.material;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.loadState.LoadState;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.milaren.asp.R;
import com.milaren.asp.bean.UserResourceHistoryList;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

public final class PageResponseCallback extends NetCallback<UserResourceHistoryList> {
    public final MaterialLibraryPictureFragment2 fragment;

    /**
     * The page this callback answers; a value of 1 or less marks a fresh load that replaces
     * earlier items.
     */
    public final int page;

    public PageResponseCallback(int page, MaterialLibraryPictureFragment2 fragment) {
        this.page = page;
        this.fragment = fragment;
    }

    @Override
    public final void onError(String code, String message, NetResponseBody netResponseBody) {
        // A failed page is reported, and the footer offers a retry of the same page.
        showMessage(message);
        fragment.loadMoreAdapter.setTrailingLoadState(new LoadState.Error(new Throwable(message)));
    }

    @Override
    public final void onSuccess(UserResourceHistoryList userResourceHistoryList) {
        // A null body changes nothing, not even the footer state.
        if (userResourceHistoryList != null) {
            int page = this.page;
            MaterialLibraryPictureFragment2 fragment = this.fragment;
            if (page <= 1) {
                fragment.resourceList.clear();
            }

            // Items are appended after those of earlier pages, in the order received.
            fragment.resourceList.addAll(userResourceHistoryList.getList());
            // A short page means there is nothing more to load.
            LoadState state = userResourceHistoryList.getList().size() < 20 ? new LoadState.NotLoading(true) : new LoadState.NotLoading(false);
            // For example, a page returning 12 of 20 items gives NotLoading(true) and the footer
            // stops asking for more, while exactly 20 leaves it open for another page.
            fragment.loadMoreAdapter.setTrailingLoadState(state);
            // Regroups every loaded item with the current mode, so the headers cover all pages and
            // not only this one.
            fragment.setPageType(fragment.pageType);
            if (fragment.resourceList.size() == 0) {
                Context context = fragment.requireContext();
                BaseQuickAdapter<?, ?> adapter = fragment.adapter;
                // The empty state uses the empty layout with its tips text hidden.
                adapter.setStateViewLayout(context, R.layout.empty);
                View emptyView = adapter.getStateView();
                TextView tips = null;
                if (emptyView != null) {
                    tips = (TextView) emptyView.findViewById(R.id.tv_tips);
                }
                if (tips != null) {
                    tips.setVisibility(View.GONE);
                }
            }
        }
    }
}
