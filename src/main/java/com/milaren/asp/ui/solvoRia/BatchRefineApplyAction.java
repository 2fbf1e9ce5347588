/*
 * Applies a chosen BatchItem to the batch refinement plan. Its code, name, desc, resVal and
 * itemCode go into a copy of the activity's plan, which is saved before the plan views are
 * refreshed and the popup is dismissed.
 */
package com.milaren.asp.ui.solvoRia;

import android.widget.PopupWindow;

import com.milaren.asp.bean.PlanCache;


public final class BatchRefineApplyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BatchAiRefinementActivity $activity;
    public final PopupWindow $window;

    public BatchRefineApplyAction(BatchAiRefinementActivity batchAiRefinementActivity, PopupWindow popupWindow) {
        super(1);
        this.$activity = batchAiRefinementActivity;
        this.$window = popupWindow;
    }

    @Override
    public final Object invoke(Object batchItem) {
        BatchAiRefinementActivity.BatchItem item = (BatchAiRefinementActivity.BatchItem) batchItem;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        int i = BatchAiRefinementActivity.$stable;
        PlanCache updated = PlanCache.copy(this.$activity.getPlan(), null, false, false, false, 0, 0.0, item.code, item.name, item.desc, item.resVal, item.itemCode, 0, 0, 0, 0, 0, null, null, null, null, false, false, null, null, null, null, null, null, 1073739839);
        // The save comes before refreshPlanViews. Unlike the clarity menu listener, this action
        // does not call updateTaskList.
        app.authority.PlanCache.savePlan(updated);
        this.$activity.refreshPlanViews();
        this.$window.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
