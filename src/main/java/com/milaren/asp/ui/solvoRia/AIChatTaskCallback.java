package com.milaren.asp.ui.solvoRia;

import android.graphics.Bitmap;

import com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


/**
 * Upload listener for the AI scene and refine jobs. Only the scene and refine events change state;
 * the other events are ignored.
 */
public final class AIChatTaskCallback implements QiniuUploadListener {
    public final AIChatActivity activity;
    public final List<String> taskIds;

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
        // This read of defaultKey is not used.
        String str = AIChatActivity.defaultKey;
        final AIChatActivity aIChatActivity = this.activity;
        // Timers are stopped first, so a late progress tick cannot overwrite the failed state.
        aIChatActivity.cancelTimers("AI场景图");
        LinkedHashMap linkedHashMap = aIChatActivity.states;
        AIChatActivity.ResultState resultState = (AIChatActivity.ResultState) linkedHashMap.get("AI场景图");
        if (resultState != null) {
            // The bitmap is cleared so a failed card does not show an earlier image.
            resultState.bitmap = null;
            resultState.isFailed = true;
            resultState.message = "AI场景图失败";
            Unit unit = Unit.INSTANCE;
        }
        // The state is changed off the UI thread, so the redraw is posted to the UI thread.
        aIChatActivity.runOnUiThread(() -> aIChatActivity.refreshCard("AI场景图"));
        // The task ids are cleared on scene success and on scene failure. They are not cleared on
        // refine results.
        AIChatActivity.removeFinished(aIChatActivity, (Collection) this.taskIds);
    }

    @Override
    public final void onCutoutFailed() {
        String key = AIChatActivity.getPlanConfig().isWhiteBgUsingTransparent() ? "滤镜原图" : "纯色底图";
        this.activity.cancelTimers(key);
        this.activity.updateState(key, state -> {
            state.isFailed = true;
            state.message = key + "生成失败";
            return Unit.INSTANCE;
        });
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
        String str3 = AIChatActivity.defaultKey;
        // A new scene task resets the loading states for its gid.
        this.activity.resetLoadingStates(str);
    }

    @Override
    public final void onCutoutTaskCreated(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "gid");
        Intrinsics.checkNotNullParameter(str2, "taskId");
        this.activity.notifyItemChanged(str);
    }

    @Override
    public final void onSceneSuccess(Bitmap bitmap, String str) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(str, "url");
        String str2 = AIChatActivity.defaultKey;
        AIChatActivity aIChatActivity = this.activity;
        // Timers are cancelled before the final state is written, for the same reason as on
        // failure.
        aIChatActivity.cancelTimers("AI场景图");
        aIChatActivity.updateState("AI场景图", new SceneResultUpdater(bitmap));
        AIChatActivity.removeFinished(aIChatActivity, (Collection) this.taskIds);
    }

    @Override
    public final void onTaskFinish() {
    }

    @Override
    public final void onRefineTaskCreated(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "gid");
        Intrinsics.checkNotNullParameter(str2, "taskId");
        String str3 = AIChatActivity.defaultKey;
        // A new refine task resets the loading states for its gid, the same as a new scene task.
        this.activity.resetLoadingStates(str);
    }

    @Override
    public final void onRefineSuccess(Bitmap bitmap, String str) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(str, "url");
        String str2 = AIChatActivity.defaultKey;
        AIChatActivity aIChatActivity = this.activity;
        aIChatActivity.cancelTimers("AI精修图");
        aIChatActivity.updateState("AI精修图", new RefinedResultUpdater(bitmap));
    }

    @Override
    public final void onRefineFailed() {
        String str = AIChatActivity.defaultKey;
        final AIChatActivity aIChatActivity = this.activity;
        // The refine failure mirrors the scene failure but does not clear the task ids.
        aIChatActivity.cancelTimers("AI精修图");
        LinkedHashMap linkedHashMap = aIChatActivity.states;
        AIChatActivity.ResultState resultState = (AIChatActivity.ResultState) linkedHashMap.get("AI精修图");
        if (resultState != null) {
            resultState.bitmap = null;
            resultState.isFailed = true;
            resultState.message = "AI精修图生成失败";
            Unit unit = Unit.INSTANCE;
        }
        aIChatActivity.runOnUiThread(() -> aIChatActivity.refreshCard("AI精修图"));
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFinished() {
        // Every step of the run has reported back, so none of its tasks is pending any more.
        AIChatActivity.removeFinished(this.activity, (Collection) this.taskIds);
    }

    @Override
    public final void onWhiteBgStarted() {
    }

    @Override
    public final void onWhiteBgSuccess(Bitmap bitmap, String url) {
        String key = AIChatActivity.getPlanConfig().isWhiteBgUsingTransparent() ? "滤镜原图" : "纯色底图";
        this.activity.cancelTimers(key);
        this.activity.updateState(key, new GeneratedResultUpdater(bitmap));
    }

    public AIChatTaskCallback(AIChatActivity aIChatActivity, List<String> list) {
        this.activity = aIChatActivity;
        this.taskIds = list;
    }
}
