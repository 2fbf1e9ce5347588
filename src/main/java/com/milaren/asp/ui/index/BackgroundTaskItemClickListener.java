/*
 * Handles taps on rows of the background task list. A tap flips the tapped item's selection,
 * redraws only that row, and then asks the activity to recompute its selection. Items the activity
 * reports as not selectable stay unchanged, and when the adapter is in DOWNLOAD mode the user also
 * sees a toast.
 */
package com.milaren.asp.ui.index;

import android.view.View;

import com.milaren.asp.bean.ApiTaskListItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.screen.ToastUtil;

public final class BackgroundTaskItemClickListener implements OnItemClickListener {
    public final BackgroundTasksActivity.BackgroundTasksAdapter adapter;
    public final BackgroundTasksActivity activity;

    public BackgroundTaskItemClickListener(BackgroundTasksActivity.BackgroundTasksAdapter backgroundTasksAdapter, BackgroundTasksActivity backgroundTasksActivity) {
        this.adapter = backgroundTasksAdapter;
        this.activity = backgroundTasksActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseRecyclerAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        BackgroundTasksActivity.BackgroundTasksAdapter adapter =
                this.adapter;
        // getItemOrNull returns null for a position outside the current data, so a tap on a row
        // that is already gone does nothing.
        ApiTaskListItem apiTaskListItem = (ApiTaskListItem) adapter.getItemOrNull(position);
        if (apiTaskListItem != null) {
            int defaultPosition = BackgroundTasksActivity.defaultPosition;
            BackgroundTasksActivity backgroundTasksActivity = this.activity;
            if (!backgroundTasksActivity.isSelectable(apiTaskListItem)) {
                if (adapter.mode == BackgroundTasksActivity.BackgroundTaskStatus.DOWNLOAD) {
                    ToastUtil.show("\u5236\u4f5c\u4e2d\u7684\u4efb\u52a1\u4e0d\u652f\u6301\u4e0b\u8f7d");
                    return;
                }
                return;
            }
            apiTaskListItem.setSelected(!apiTaskListItem.isSelected());
            // The "selection_state" payload lets the adapter rebind only the selection part of the
            // row. refreshSelection runs after the flag flips so the activity reads the new value.
            adapter.notifyItemChanged(position, "selection_state");
            backgroundTasksActivity.refreshSelection();
        }
    }
}
