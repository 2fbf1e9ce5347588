/*
 * Callback for the per-material page request that TutorialListFragment.requestPage sends when
 * materialId is not "hot". A non-null page goes to applyPage; a null page is ignored.
 */
package app.clicks;

import com.milaren.asp.bean.PagedResourceList;
import com.milaren.asp.databinding.FragmentTutorialListBinding;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

public final class TutorialMaterialCallback extends NetCallback<PagedResourceList> {
    public final TutorialListFragment fragment;

    @Override
    public final void onSuccess(PagedResourceList data) {
        PagedResourceList paged = (PagedResourceList) data;
        if (paged != null) {
            TutorialListFragment.applyPage(this.fragment, paged);
        }
    }

    public TutorialMaterialCallback(TutorialListFragment tutorialListFragment) {
        super();
        this.fragment = tutorialListFragment;
    }

    @Override
    public final void onError(String errorCode, String errorMessage, NetResponseBody body) {
        // Errors show the server message and also close the refresh header, since applyPage is
        // skipped on this path.
        this.showMessage(errorMessage);
        ((FragmentTutorialListBinding) this.fragment.getBinding()).ptrPullDown.refreshComplete();
    }
}
