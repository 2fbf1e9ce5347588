/*
 * Reacts to the refinement checkbox by copying the plan cache with the new refinement flag, then
 * refreshing the option views and reporting the refinement option as changed.
 */
package app.solvoria;

import android.widget.CompoundButton;

import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.databinding.ActivityPlanBinding;
import com.milaren.asp.ui.solvoRia.PlanActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlanRefinementCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PlanActivity activity;
    public PlanRefinementCheckListener(PlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean bl) {
        String tag = PlanActivity.TAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The flag is read from the checkbox, not from the callback argument. The mask 1073741821
        // has every bit set except bit 1, so only the second field takes the passed value and the
        // placeholder arguments are ignored.
        activity.planCache = PlanCache.copy(activity.planCache, null, ((ActivityPlanBinding) activity.getBinding()).cbRefinement.isChecked(), false, false, 0, 0.0, null, null, null, null, null, 0, 0, 0, 0, 0, null, null, null, null, false, false, null, null, null, null, null, null, 1073741821);
        activity.refreshOptions();
        activity.onOptionChanged(PlanActivity.Option.REFINEMENT);
    }
}
