/*
 * Handles a tap in the clarity popup of BatchAiRefinementActivity. The tapped ClarityItem's size
 * is written into a copy of the current plan, and that copy is saved. The plan views and the task
 * list are then refreshed and the popup is closed.
 */
package com.milaren.asp.ui.solvoRia;

import android.view.View;
import android.widget.PopupWindow;

import com.milaren.asp.bean.PlanCache;

import app.blur.AdjustFragment;
import com.chad.library.adapter4.BaseQuickAdapter;

public final class BatchItemMenuClickListener implements BaseQuickAdapter.OnItemClickListener<AdjustFragment.ClarityItem> {
    public final AdjustFragment.ClarityAdapter $adapterBinding;
    public final BatchAiRefinementActivity.BatchTaskParams $adapterHolder;
    public final BatchAiRefinementActivity $activity;
    public final PopupWindow $window;

    public BatchItemMenuClickListener(AdjustFragment.ClarityAdapter sizeAdapter, BatchAiRefinementActivity batchAiRefinementActivity, BatchAiRefinementActivity.BatchTaskParams batchTaskParams, PopupWindow popupWindow) {
        this.$adapterBinding = sizeAdapter;
        this.$activity = batchAiRefinementActivity;
        this.$adapterHolder = batchTaskParams;
        this.$window = popupWindow;
    }

    @Override // com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
    public final void onClick(BaseQuickAdapter<AdjustFragment.ClarityItem, ?> adapter, View view, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        AdjustFragment.ClarityItem item = (AdjustFragment.ClarityItem) this.$adapterBinding.getItem(position);
        // When the position has no item (getItem returns null), the plan, the views and the popup
        // are all left untouched.
        if (item == null) {
            return;
        }
        int i = BatchAiRefinementActivity.$stable;
        PlanCache it = this.$activity.getPlan();
        int width = item.width;
        int height = item.height;
        // The stored index is 1-based: tapping the first row (position 0) stores 1, and the third
        // row stores 3.
        int position2 = position + 1;
        BatchAiRefinementActivity.BatchTaskParams adapterHolder = this.$adapterHolder;
        // Besides the tapped item's width and height and the index, the copy carries the width and
        // height held in the task params captured when the popup was built.
        PlanCache updated = PlanCache.copy(it, null, false, false, false, 0, 0.0, null, null, null, null, null, width, height, position2, adapterHolder.width, adapterHolder.height, null, null, null, null, false, false, null, null, null, null, null, null, 1073678335);
        app.authority.PlanCache.savePlan(updated);
        this.$activity.refreshPlanViews();
        this.$activity.updateTaskList();
        // The popup is dismissed last, only after the save and both refreshes have run.
        this.$window.dismiss();
    }
}
