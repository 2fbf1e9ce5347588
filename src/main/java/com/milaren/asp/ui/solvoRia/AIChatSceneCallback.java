/*
 * Updates AIChatActivity when a scene-image job for one task reports back, bound to a single
 * taskKey like AIChatMaskCallback but never touching maskBitmap. onTaskSubmitted marks the task's
 * state as generating. onBitmapReady hands the result to updateState through SceneBitmapUpdater,
 * and onSceneFailed marks the state failed; both of these first clear the pending and timer
 * bookkeeping for the key. The other callbacks are left empty.
 */
package com.milaren.asp.ui.solvoRia;

import android.graphics.Bitmap;

import com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener;

public final class AIChatSceneCallback implements QiniuUploadListener {
    public final AIChatActivity activity;
    /**
     * This key is used for every lookup in activity.states and for removePending and cancelTimers,
     * so it must be the key of the task whose card this callback reports on.
     */
    public final String taskKey;

    public AIChatSceneCallback(AIChatActivity activity, String taskKey) {
        this.activity = activity;
        this.taskKey = taskKey;
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onUploadStart() {
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onUploadComplete() {
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onMaskCancel() {
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void cancel() {
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onSceneFailed() {
        AIChatActivity aIChatActivity = this.activity;
        // Pending and timer bookkeeping is cleared before the failure is recorded, matching the
        // order in onBitmapReady.
        aIChatActivity.removePending(this.taskKey);
        aIChatActivity.cancelTimers(this.taskKey);
        AIChatActivity.ResultState resultState = aIChatActivity.states.get(this.taskKey);
        if (resultState != null) {
            // The bitmap is nulled together with setting the failure flag and message. With no
            // states entry for the key nothing changes, yet refreshCard is still posted.
            resultState.bitmap = null;
            resultState.isFailed = true;
            resultState.message = "AI场景图失败";
        }
        aIChatActivity.runOnUiThread(() -> aIChatActivity.refreshCard(this.taskKey));
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onMaskFailed() {
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onGenerateStart() {
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onGenerateComplete() {
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onGenerateError() {
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onBitmapReady(Bitmap bitmap, String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        AIChatActivity aIChatActivity = this.activity;
        aIChatActivity.removePending(this.taskKey);
        aIChatActivity.cancelTimers(this.taskKey);
        // The url argument is not stored; only the bitmap reaches the state, via
        // SceneBitmapUpdater, and no refreshCard is posted from here.
        aIChatActivity.updateState(this.taskKey, new SceneBitmapUpdater(bitmap));
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onMaskGenerated(Bitmap bitmap, Bitmap maskBitmap) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maskBitmap, "maskBitmap");
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onSuccess() {
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onTaskProgress(String gid, String taskId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gid, "gid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskId, "taskId");
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onTaskQueued(String gid, String taskId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gid, "gid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskId, "taskId");
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onTaskSubmitted(String gid, String taskId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gid, "gid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskId, "taskId");
        AIChatActivity aIChatActivity = this.activity;
        AIChatActivity.ResultState resultState = aIChatActivity.states.get(this.taskKey);
        if (resultState != null) {
            // This class marks the task as in progress on submission, whereas the mask callback
            // does it in onTaskProgress; onTaskProgress is empty here. Clearing isFailed also
            // resets a card that failed earlier.
            resultState.isFailed = false;
            resultState.message = "AI生成中";
        }
        aIChatActivity.runOnUiThread(() -> aIChatActivity.refreshCard(this.taskKey));
        // refreshCard goes through runOnUiThread, while notifyItemChanged runs on the calling
        // thread and is keyed by the callback's gid rather than taskKey.
        aIChatActivity.notifyItemChanged(gid);
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onImageSaved(Bitmap bitmap, String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
    }

    /**
     * This is the update passed to updateState on success. It stores the scene bitmap, clears
     * isFailed and the message, and sets progress to 1000, with the same body as
     * MaskBitmapUpdater.
     */
    public static final class SceneBitmapUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final Bitmap bitmap;

        public SceneBitmapUpdater(Bitmap bitmap) {
            super(1);
            this.bitmap = bitmap;
        }

        @Override
        public final Object invoke(Object o) {
            AIChatActivity.ResultState updateResultState = (AIChatActivity.ResultState) o;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateResultState, "$this$updateResultState");
            updateResultState.bitmap = this.bitmap;
            updateResultState.isFailed = false;
            updateResultState.message = "";
            updateResultState.progress = 1000;
            return kotlin.Unit.INSTANCE;
        }
    }
}
