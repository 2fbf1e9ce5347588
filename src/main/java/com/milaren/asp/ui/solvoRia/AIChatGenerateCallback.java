package com.milaren.asp.ui.solvoRia;

import android.graphics.Bitmap;

import com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


/**
 * Upload listener for one generated result keyed by taskKey. Only the refine events are handled.
 */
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
    public final void onCutoutSuccess(Bitmap bitmap, Bitmap bitmap2) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(bitmap2, "maskBitmap");
    }

    @Override
    public final void onTaskStart() {
    }

    @Override
    public final void onSceneTaskCreated(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "gid");
        Intrinsics.checkNotNullParameter(str2, "taskId");
    }

    @Override
    public final void onCutoutTaskCreated(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "gid");
        Intrinsics.checkNotNullParameter(str2, "taskId");
    }

    @Override
    public final void onSceneSuccess(Bitmap bitmap, String str) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(str, "url");
    }

    @Override
    public final void onTaskFinish() {
    }

    @Override
    public final void onRefineTaskCreated(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "gid");
        Intrinsics.checkNotNullParameter(str2, "taskId");
        String str3 = AIChatActivity.defaultKey;
        AIChatActivity aIChatActivity = this.activity;
        LinkedHashMap linkedHashMap = aIChatActivity.states;
        String str4 = this.taskKey;
        // If there is no state for this key, only the redraw and row notify run.
        AIChatActivity.ResultState resultState = (AIChatActivity.ResultState) linkedHashMap.get(str4);
        if (resultState != null) {
            resultState.isFailed = false;
            // The bitmap is kept here. Only the failed flag and the message change while
            // generation runs.
            resultState.message = "AI生成中";
            Unit unit = Unit.INSTANCE;
        }
        aIChatActivity.runOnUiThread(() -> aIChatActivity.refreshCard(str4));
        // The row is notified by gid, as well as the card redraw posted for the key.
        aIChatActivity.notifyItemChanged(str);
    }

    @Override
    public final void onRefineSuccess(Bitmap bitmap, String str) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(str, "url");
        String str2 = AIChatActivity.defaultKey;
        AIChatActivity aIChatActivity = this.activity;
        String str3 = this.taskKey;
        // The pending entry is removed before the timers are cancelled and the state is written.
        // This happens on both success and failure.
        aIChatActivity.removePending(str3);
        aIChatActivity.cancelTimers(str3);
        aIChatActivity.updateState(str3, new GeneratedResultUpdater(bitmap));
    }

    @Override
    public final void onRefineFailed() {
        String str = AIChatActivity.defaultKey;
        AIChatActivity aIChatActivity = this.activity;
        String str2 = this.taskKey;
        aIChatActivity.removePending(str2);
        aIChatActivity.cancelTimers(str2);
        LinkedHashMap linkedHashMap = aIChatActivity.states;
        AIChatActivity.ResultState resultState = (AIChatActivity.ResultState) linkedHashMap.get(str2);
        if (resultState != null) {
            // The bitmap is cleared so a failed card does not show an earlier image.
            resultState.bitmap = null;
            resultState.isFailed = true;
            resultState.message = "AI精修图生成失败";
            Unit unit = Unit.INSTANCE;
        }
        aIChatActivity.runOnUiThread(() -> aIChatActivity.refreshCard(str2));
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFinished() {
        this.activity.removePending(this.taskKey);
    }

    @Override
    public final void onWhiteBgStarted() {
    }

    @Override
    public final void onWhiteBgSuccess(Bitmap bitmap, String url) {
        this.activity.removePending(this.taskKey);
        this.activity.cancelTimers(this.taskKey);
        this.activity.updateState(this.taskKey, new GeneratedResultUpdater(bitmap));
    }

    public AIChatGenerateCallback(AIChatActivity aIChatActivity, String str) {
        this.activity = aIChatActivity;
        this.taskKey = str;
    }
}
