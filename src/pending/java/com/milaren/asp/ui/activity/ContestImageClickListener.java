package com.milaren.asp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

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
    public final void onItemClick(BaseQuickAdapter<FileItem, ?> adapter, View view, int i) {
        FileItem fileItem = this.activity.photoAdapter.data.get(i);
        if (ContestBridgeIntents.isBridgeRequest(this.activity.getIntent())) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "");
            bundle.putStringArrayList("list", CollectionsKt.arrayListOf(new String[]{fileItem.path}));
            bundle.putInt("position", 0);
            bundle.putBoolean("aiShiPaiContestWebBridge", true);
            bundle.putString("aiShiPaiContestWebBridgeRequestId", this.activity.getSourcePath());
            // The last argument is the default-argument mask of the navigator call.
            ActivityNavigator.startActivity(this.activity, AiShiPaiContestConfirmActivity.class, bundle, null, 4);
            return;
        }
        AiShiPaiContestActivity aiShiPaiContestActivity = this.activity;
        String path = fileItem.path;
        AiShiPaiContestConfirmActivity.ContestLauncher.start(aiShiPaiContestActivity, "", CollectionsKt.arrayListOf(new String[]{path}), 0, null);
    }
}
