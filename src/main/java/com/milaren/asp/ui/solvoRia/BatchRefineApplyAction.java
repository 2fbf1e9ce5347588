package com.milaren.asp.ui.solvoRia;

import android.widget.PopupWindow;

import com.milaren.asp.bean.PlanCache;

import store.PlanStore;

public final class BatchRefineApplyAction extends kq.m_2 implements jq.l_2 {
    public final BatchAiRefinementActivity $activity;
    public final PopupWindow $window;

    public BatchRefineApplyAction(BatchAiRefinementActivity batchAiRefinementActivity, PopupWindow popupWindow) {
        super(1);
        this.$activity = batchAiRefinementActivity;
        this.$window = popupWindow;
    }

    @Override
    public final Object P(Object batchItem) {
        BatchAiRefinementActivity.BatchItem item = (BatchAiRefinementActivity.BatchItem) batchItem;
        kq.l_2.f(item, "item");
        int i = BatchAiRefinementActivity.defaultIndex;
        // Copies the selected item's title, subtitle and model fields into the plan; the bitmask
        // argument keeps every other field, so the zero values passed here are not applied.
        PlanCache updated = PlanCache.copy(this.$activity.getPlan(), null, false, false, false, 0, 0.0, item.title, item.subtitle, item.modelCode, item.modelName, item.modelTemplate, 0, 0, 0, 0, 0, null, null, null, null, false, false, null, null, null, null, null, null, 1073739839);
        PlanStore.savePlan(updated);
        this.$activity.refreshPlanViews();
        this.$window.dismiss();
        return wp.n_2.a;
    }
}
