/*
 * Reacts to the white background checkbox by copying the plan cache with the new flag, then
 * refreshing the option views and reporting the white background option as changed.
 */
package app.solvoria;

import android.widget.CompoundButton;

import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.databinding.ActivityPlanBinding;
import com.milaren.asp.ui.solvoRia.PlanActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlanWhiteBgCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PlanActivity activity;
    public PlanWhiteBgCheckListener(PlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean bl) {
        String tag = PlanActivity.TAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The mask 1073741819 has every bit set except bit 2, so only the third field, read here
        // from the checkbox, replaces the cached value.
        activity.planCache = PlanCache.copy(activity.planCache, null, false, ((ActivityPlanBinding) activity.getBinding()).cbWhiteBg.isChecked(), false, 0, 0.0, null, null, null, null, null, 0, 0, 0, 0, 0, null, null, null, null, false, false, null, null, null, null, null, null, 1073741819);
        activity.refreshOptions();
        activity.onOptionChanged(PlanActivity.Option.WHITE_BG);
    }
}
