/*
 * Callback for the favorites page request that TutorialListFragment.requestPage sends when
 * tutorialId is 1. A non-null page goes to applyPage. A null page changes nothing, not even the
 * refresh header.
 */
package app.clicks;

import com.milaren.asp.bean.PagedResourceList;
import com.milaren.asp.databinding.FragmentTutorialListBinding;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

public final class TutorialCollectionCallback extends NetCallback<PagedResourceList> {
    public final TutorialListFragment fragment;

    @Override
    public final void onSuccess(PagedResourceList data) {
        PagedResourceList paged = (PagedResourceList) data;
        if (paged != null) {
            TutorialListFragment.applyPage(this.fragment, paged);
        }
    }

    public TutorialCollectionCallback(TutorialListFragment tutorialListFragment) {
        this.fragment = tutorialListFragment;
    }

    @Override
    public final void onError(String errorCode, String errorMessage, NetResponseBody body) {
        // On failure the pull-to-refresh header is closed here, because applyPage, which normally
        // closes it, is never reached.
        this.showMessage(errorMessage);
        ((FragmentTutorialListBinding) this.fragment.getBinding()).ptrPullDown.refreshComplete();
    }
}
