/*
 * Listens to one generation task in AIChatActivity and writes its outcome into the ResultState
 * stored under taskKey. Only the refine events, the white-background success and onFinished act;
 * the other callbacks do nothing or just null-check their arguments. Success paths call
 * removePending and cancelTimers for the key, then hand the bitmap to updateState. The failure
 * path does the same cleanup, then marks the state failed and redraws the card.
 */
package com.milaren.asp.ui.solvoRia;

import android.graphics.Bitmap;

import com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener;

import kotlin.jvm.internal.Intrinsics;


public final class AIChatGenerateCallback implements QiniuUploadListener {
    public final AIChatActivity activity;
    public final String taskKey;

    @Override
    public final void onUploadStart() {
    }

    @Override
    public final void onUploadSuccess() {
    }

    @Override
    public final void onUploadFailed() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void onSceneFailed() {
    }

    @Override
    public final void onCutoutFailed() {
    }

    @Override
    public final void onCutoutSuccess(Bitmap bitmap, Bitmap maskBitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(maskBitmap, "maskBitmap");
    }

    @Override
    public final void onTaskStart() {
    }

    @Override
    public final void onSceneTaskCreated(String gid, String taskId) {
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
    }

    @Override
    public final void onCutoutTaskCreated(String gid, String taskId) {
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
    }

    @Override
    public final void onSceneSuccess(Bitmap bitmap, String url) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(url, "url");
    }

    @Override
    public final void onTaskFinish() {
    }

    @Override
    public final void onRefineTaskCreated(String gid, String taskId) {
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        AIChatActivity activity = this.activity;
        String key = this.taskKey;
        AIChatActivity.ResultState resultState = activity.states.get(key);
        // A missing state is left alone, but the card refresh and row notification below still
        // run.
        if (resultState != null) {
            resultState.isFailed = false;
            resultState.message = "AI生成中";
        }
        // refreshCard is posted through runOnUiThread, while the row notification that follows is
        // keyed by gid rather than taskKey.
        activity.runOnUiThread(() -> activity.refreshCard(key));
        activity.notifyItemChanged(gid);
    }

    @Override
    public final void onRefineSuccess(Bitmap bitmap, String url) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(url, "url");
        AIChatActivity activity = this.activity;
        String key = this.taskKey;
        activity.removePending(key);
        activity.cancelTimers(key);
        // GeneratedResultUpdater stores the bitmap, clears the failure flag and message, and sets
        // progress to 1000.
        activity.updateState(key, new GeneratedResultUpdater(bitmap));
    }

    @Override
    public final void onRefineFailed() {
        AIChatActivity activity = this.activity;
        String key = this.taskKey;
        activity.removePending(key);
        activity.cancelTimers(key);
        AIChatActivity.ResultState resultState = activity.states.get(key);
        if (resultState != null) {
            // Unlike success, the failure path edits the state in place and drops any earlier
            // bitmap, so the card shows the failure message with no image.
            resultState.bitmap = null;
            resultState.isFailed = true;
            resultState.message = "AI精修图生成失败";
        }
        activity.runOnUiThread(() -> activity.refreshCard(key));
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFinished() {
        // onFinished only calls removePending; timers and state are left as the earlier callbacks
        // set them.
        this.activity.removePending(this.taskKey);
    }

    @Override
    public final void onWhiteBgStarted() {
    }

    @Override
    public final void onWhiteBgSuccess(Bitmap bitmap, String url) {
        // Handled like onRefineSuccess, writing into the same taskKey state.
        this.activity.removePending(this.taskKey);
        this.activity.cancelTimers(this.taskKey);
        this.activity.updateState(this.taskKey, new GeneratedResultUpdater(bitmap));
    }

    public AIChatGenerateCallback(AIChatActivity activity, String taskKey) {
        this.activity = activity;
        this.taskKey = taskKey;
    }
}
