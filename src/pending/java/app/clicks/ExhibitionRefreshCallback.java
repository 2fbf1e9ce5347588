package app.clicks;

import android.view.View;

import com.milaren.asp.databinding.FragmentExhibitionHallBinding;
import com.milaren.asp.ui.index.fragment.ExhibitionHallActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh handler for the exhibition hall.
 */
public final class ExhibitionRefreshCallback implements PtrHandler {
    public final ExhibitionHallActivity activity;

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        int i = ExhibitionHallActivity.DEFAULT_RESULT;
        final ExhibitionHallActivity activity = this.activity;
        // The page is reset before the list and compilations reload, so the refresh starts from
        // the first page.
        activity.resetPageAndCheckLogin();
        activity.loadHallList();
        activity.loadCompilations();
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return rp.a_2.c(((FragmentExhibitionHallBinding) this.activity.getBinding()).nsvView);
    }

    public ExhibitionRefreshCallback(ExhibitionHallActivity activity) {
        this.activity = activity;
    }
}
