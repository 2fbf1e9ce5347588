/*
 * Connects pull-to-refresh on the exhibition hall screen to the activity. A pull may start only
 * when the activity's nested scroll view can be pulled down, and a started refresh reloads the
 * screen's data.
 */
package app.clicks;

import android.view.View;

import com.milaren.asp.databinding.FragmentExhibitionHallBinding;
import com.milaren.asp.ui.index.fragment.ExhibitionHallActivity;

import com.easy.core.widget.ptr.PtrDefaultHandler;
import com.easy.core.widget.ptr.PtrFrameLayout;
import com.easy.core.widget.ptr.PtrHandler;

public final class ExhibitionRefreshCallback implements PtrHandler {
    public final ExhibitionHallActivity activity;

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        final ExhibitionHallActivity activity = this.activity;
        // Called before the two loads, so whatever it resets is already in place when they run.
        activity.resetPageAndCheckLogin();
        activity.loadHallList();
        activity.loadCompilations();
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks the binding's nsvView instead of the content view the frame passes in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, ((FragmentExhibitionHallBinding) this.activity.getBinding()).nsvView, header);
    }

    public ExhibitionRefreshCallback(ExhibitionHallActivity activity) {
        this.activity = activity;
    }
}
