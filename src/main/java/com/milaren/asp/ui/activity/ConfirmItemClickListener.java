/*
 * Reacts to taps in the confirm activity's list by moving its single current position, keeping the
 * activity and its adapter on the same index. Taps are ignored unless the adapter reports multiple
 * mode and the tapped row differs from the current one.
 */
package com.milaren.asp.ui.activity;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class ConfirmItemClickListener implements BaseQuickAdapter.OnItemClickListener<String> {
    public final AiShiPaiContestConfirmActivity activity;

    public ConfirmItemClickListener(AiShiPaiContestConfirmActivity aiShiPaiContestConfirmActivity) {
        this.activity = aiShiPaiContestConfirmActivity;
    }

    @Override
    public final void onClick(BaseQuickAdapter<String, ?> adapter, View view, int position) {
        // Moves the selection to the tapped item and redraws the old and the new row.
        if (this.activity.adapter.isMultiple() && position != this.activity.getPosition()) {
            // Read before setPosition overwrites it, or the old row could not be redrawn.
            int previous = this.activity.getPosition();
            this.activity.setPosition(position);
            this.activity.adapter.setCurrentPosition(position);
            this.activity.adapter.notifyItemChanged(previous);
            this.activity.adapter.notifyItemChanged(position);
        }
    }
}
