/*
 * Applies a chosen PlanItem to PlanActivity. Its code, modelName, desc, descJson and template go
 * into a copy of planActivity.planCache. The model name label in the refinement panel is then set
 * and the popup is dismissed.
 */
package com.milaren.asp.ui.solvoRia;

import android.widget.PopupWindow;

import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.databinding.ActivityPlanBinding;

public final class PlanRefinementApplyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PlanActivity $activity;
    public final PopupWindow $window;

    public PlanRefinementApplyAction(PlanActivity planActivity, PopupWindow popupWindow) {
        super(1);
        this.$activity = planActivity;
        this.$window = popupWindow;
    }

    @Override
    public final Object invoke(Object planItem) {
        PlanActivity.PlanItem item = (PlanActivity.PlanItem) planItem;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        // The new plan only replaces the activity's planCache field. No savePlan call is made
        // here, so this action does not persist it, and no refreshPlanViews call is made either.
        PlanActivity planActivity = this.$activity;
        // Unlike the batch variant, this also copies the model template, and it passes modelName
        // where the batch variant passes a subtitle.
        planActivity.planCache = PlanCache.copy(planActivity.planCache, null, false, false, false, 0, 0.0, item.code, item.modelName, item.desc, item.descJson, item.template, 0, 0, 0, 0, 0, null, null, null, null, false, false, null, null, null, null, null, null, 1073739839);
        ((ActivityPlanBinding) planActivity.getBinding()).inPanelRefinement.tvModelName.setText(item.modelName);
        this.$window.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
