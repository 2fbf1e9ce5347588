/*
 * Opens the confirm screen for a tapped contest photo, passing a one-item list that holds only
 * that file's path, with position 0. A bridge-request intent gets an explicit bundle carrying the
 * bridge flag and the activity's source path as the request id; any other intent goes through
 * ContestLauncher.start.
 */
package com.milaren.asp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;

import app.contest.ContestBridgeIntents;

import navigation.ActivityNavigator;

import com.milaren.asp.bean.FileItem;

import kotlin.collections.CollectionsKt;

public final class ContestImageClickListener implements BaseQuickAdapter.OnItemClickListener<FileItem> {
    public final AiShiPaiContestActivity activity;

    public ContestImageClickListener(AiShiPaiContestActivity aiShiPaiContestActivity) {
        this.activity = aiShiPaiContestActivity;
    }

    @Override
    public final void onClick(BaseQuickAdapter<FileItem, ?> adapter, View view, int position) {
        // The item is read from the activity's photo adapter by position, not from the adapter
        // argument.
        FileItem fileItem = this.activity.getPhotoAdapter().getItem(position);
        if (ContestBridgeIntents.isBridgeRequest(this.activity.getIntent())) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "");
            bundle.putStringArrayList("list", CollectionsKt.arrayListOf(new String[]{fileItem.path}));
            bundle.putInt("position", 0);
            bundle.putBoolean("aiShiPaiContestWebBridge", true);
            bundle.putString("aiShiPaiContestWebBridgeRequestId", this.activity.getSourcePath());
            ActivityNavigator.startActivity(this.activity, AiShiPaiContestConfirmActivity.class, bundle);
            // Stops here so the launcher path below does not open the screen a second time.
            return;
        }
        AiShiPaiContestActivity aiShiPaiContestActivity = this.activity;
        String path = fileItem.path;
        AiShiPaiContestConfirmActivity.ContestLauncher.start(aiShiPaiContestActivity, "", CollectionsKt.arrayListOf(new String[]{path}), 0, null);
    }
}
