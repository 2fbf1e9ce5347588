/*
 * Scene listener for the filter plan load. On success it launches PlanLoadCoroutine in the
 * activity's lifecycle scope with both returned filter lists. On failure it puts an error
 * placeholder in the beautify adapter and routes taps on it to ActionClickListener with code 9 and
 * the stored FilterScene, which is kept only for that handler.
 */
package app.beautify3;

import android.view.View;

import com.milaren.asp.R;
import com.milaren.asp.response.FilterList;
import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity;

import app.authority.SceneLoader;
import scene.FilterScene;
import app.imageload.ViewHelpersKt;
import app.ui.events2.ActionClickListener;
import com.chad.library.adapter4.BaseQuickAdapter;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Pair;

import java.util.ArrayList;

public final class OldPlanCallback implements SceneLoader.SceneListener {
    public final MoreBeautifyImageWhiteActivity activity;
    public final FilterScene planLoader;

    public OldPlanCallback(MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity, FilterScene filterScene) {
        this.activity = moreBeautifyImageWhiteActivity;
        this.planLoader = filterScene;
    }

    @Override
    public final void onFailure(String str, String str2) {
        // Both failure strings are unused; the only effect is the placeholder change.
        MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity = this.activity;
        BaseQuickAdapter beautifyAdapter = moreBeautifyImageWhiteActivity.getBeautifyAdapter();
        beautifyAdapter.setEmptyViewLayout(moreBeautifyImageWhiteActivity.requireActivity(), R.layout.layout_sticker_load_error_coroutine_1c5);
        View view = moreBeautifyImageWhiteActivity.getBeautifyAdapter().getEmptyView();
        // When the adapter reports no empty view, no tap handler is attached.
        if (view != null) {
            view.setOnClickListener(new ActionClickListener(moreBeautifyImageWhiteActivity, 9, this.planLoader));
        }
    }

    @Override
    public final void onSuccess(Pair<? extends ArrayList<FilterList>, ? extends ArrayList<FilterList>> pair) {
        MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity = this.activity;
        try {
            // Only exceptions thrown by the launch call itself are caught here, and these leave
            // the list unchanged with no placeholder shown.
            ViewHelpersKt.launchInLifecycle(LifecycleOwnerKt.getLifecycleScope(moreBeautifyImageWhiteActivity), new PlanLoadCoroutine(pair, moreBeautifyImageWhiteActivity, null));
        } catch (Exception unused) {
            // a failed launch is ignored
        }
    }
}
