/*
 * Listens to a multi-step run in AIChatActivity and routes each result to a card chosen by a fixed
 * key. Scene results go to "AI场景图" and refine results to "AI精修图". Cutout and white-background
 * results go to "滤镜原图" or "纯色底图", depending on the plan config's isWhiteBgUsingTransparent flag.
 * Scene outcomes and onFinished pass taskIds to removeFinished; refine and cutout outcomes do not.
 * Task-created events either reset loading states or redraw the row for the reported gid.
 */
package com.milaren.asp.ui.solvoRia;

import android.graphics.Bitmap;

import com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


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
        final AIChatActivity activity = this.activity;
        activity.cancelTimers("AI场景图");
        // Failure keeps the state object but clears its bitmap and sets the failed flag and
        // message; a missing state still gets its card refreshed.
        AIChatActivity.ResultState resultState = activity.states.get("AI场景图");
        if (resultState != null) {
            resultState.bitmap = null;
            resultState.isFailed = true;
            resultState.message = "AI场景图失败";
        }
        activity.runOnUiThread(() -> activity.refreshCard("AI场景图"));
        AIChatActivity.removeFinished(activity, this.taskIds);
    }

    @Override
    public final void onCutoutFailed() {
        // The flag is read at call time; when it is true, this resolves to "滤镜原图" and the message
        // becomes "滤镜原图生成失败". onWhiteBgSuccess reads it again, so both reach the same card only
        // while the flag is unchanged.
        String key = AIChatActivity.getPlanConfig().isWhiteBgUsingTransparent() ? "滤镜原图" : "纯色底图";
        this.activity.cancelTimers(key);
        // This failure update keeps any earlier bitmap, unlike the scene and refine failures.
        this.activity.updateState(key, state -> {
            state.isFailed = true;
            state.message = key + "生成失败";
            return Unit.INSTANCE;
        });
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
        // Scene and refine task creation both reset loading states for gid, whereas cutout task
        // creation only redraws that row.
        this.activity.resetLoadingStates(gid);
    }

    @Override
    public final void onCutoutTaskCreated(String gid, String taskId) {
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        this.activity.notifyItemChanged(gid);
    }

    @Override
    public final void onSceneSuccess(Bitmap bitmap, String url) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(url, "url");
        AIChatActivity activity = this.activity;
        activity.cancelTimers("AI场景图");
        // SceneResultUpdater stores the bitmap and sets progress to 1000; removeFinished then runs
        // with this run's task ids.
        activity.updateState("AI场景图", new SceneResultUpdater(bitmap));
        AIChatActivity.removeFinished(activity, this.taskIds);
    }

    @Override
    public final void onTaskFinish() {
    }

    @Override
    public final void onRefineTaskCreated(String gid, String taskId) {
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        this.activity.resetLoadingStates(gid);
    }

    @Override
    public final void onRefineSuccess(Bitmap bitmap, String url) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(url, "url");
        AIChatActivity activity = this.activity;
        activity.cancelTimers("AI精修图");
        activity.updateState("AI精修图", new RefinedResultUpdater(bitmap));
    }

    @Override
    public final void onRefineFailed() {
        final AIChatActivity activity = this.activity;
        activity.cancelTimers("AI精修图");
        // Same in-place failure write as onSceneFailed, but without the removeFinished call.
        AIChatActivity.ResultState resultState = activity.states.get("AI精修图");
        if (resultState != null) {
            resultState.bitmap = null;
            resultState.isFailed = true;
            resultState.message = "AI精修图生成失败";
        }
        activity.runOnUiThread(() -> activity.refreshCard("AI精修图"));
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFinished() {
        // Every step of the run has reported back, so none of its tasks is pending any more.
        AIChatActivity.removeFinished(this.activity, this.taskIds);
    }

    @Override
    public final void onWhiteBgStarted() {
    }

    @Override
    public final void onWhiteBgSuccess(Bitmap bitmap, String url) {
        String key = AIChatActivity.getPlanConfig().isWhiteBgUsingTransparent() ? "滤镜原图" : "纯色底图";
        this.activity.cancelTimers(key);
        // GeneratedResultUpdater writes the same fields as the scene and refine updaters.
        this.activity.updateState(key, new GeneratedResultUpdater(bitmap));
    }

    public AIChatTaskCallback(AIChatActivity activity, List<String> taskIds) {
        this.activity = activity;
        this.taskIds = taskIds;
    }
}
