/*
 * Updates AIChatActivity when a mask job for one task reports back. Each callback is bound to a
 * single taskKey and works on three things: that key's entry in the activity's states, the key's
 * pending and timer bookkeeping, and the activity-wide maskBitmap. Failure and progress write the
 * state directly and post refreshCard to the UI thread, while success hands a MaskBitmapUpdater to
 * updateState. Callbacks this flow does not use are left empty.
 */
package com.milaren.asp.ui.solvoRia;

import android.graphics.Bitmap;

import com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener;

public final class AIChatMaskCallback implements QiniuUploadListener {
    public final AIChatActivity activity;
    /**
     * This key is used for every lookup in activity.states and for removePending and cancelTimers,
     * so a callback built with another task's key updates that task's card instead.
     */
    public final String taskKey;

    public AIChatMaskCallback(AIChatActivity activity, String taskKey) {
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
        // maskBitmap is one field on the activity, not kept per taskKey, so cancelling any mask
        // job clears it for all readers.
        this.activity.maskBitmap = null;
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void cancel() {
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onSceneFailed() {
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onMaskFailed() {
        AIChatActivity aIChatActivity = this.activity;
        aIChatActivity.maskBitmap = null;
        // Pending and timer bookkeeping for this key is cleared before the state is marked failed,
        // the same order onMaskGenerated uses on success.
        aIChatActivity.removePending(this.taskKey);
        aIChatActivity.cancelTimers(this.taskKey);
        AIChatActivity.ResultState resultState = aIChatActivity.states.get(this.taskKey);
        // With no states entry for the key, nothing is marked, yet refreshCard is still posted for
        // it.
        if (resultState != null) {
            resultState.bitmap = null;
            resultState.isFailed = true;
            resultState.message = "AI纯色底图失败";
        }
        // runOnUiThread runs refreshCard at once when already on the main thread and posts it
        // otherwise, so the card is redrawn on the main thread either way. The state writes above
        // happen on whichever thread called back.
        aIChatActivity.runOnUiThread(() -> aIChatActivity.refreshCard(this.taskKey));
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
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onMaskGenerated(Bitmap bitmap, Bitmap maskBitmap) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maskBitmap, "maskBitmap");
        AIChatActivity aIChatActivity = this.activity;
        // The mask goes onto the activity and the original bitmap goes into the task's state
        // through MaskBitmapUpdater. Unlike the failure path, no refreshCard is posted from here.
        aIChatActivity.maskBitmap = maskBitmap;
        aIChatActivity.removePending(this.taskKey);
        aIChatActivity.cancelTimers(this.taskKey);
        aIChatActivity.updateState(this.taskKey, new MaskBitmapUpdater(bitmap));
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onSuccess() {
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onTaskSubmitted(String gid, String taskId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gid, "gid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskId, "taskId");
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onTaskProgress(String gid, String taskId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gid, "gid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskId, "taskId");
        String key = AIChatActivity.defaultKey;
        AIChatActivity aIChatActivity = this.activity;
        AIChatActivity.ResultState resultState = aIChatActivity.states.get(this.taskKey);
        if (resultState != null) {
            resultState.isFailed = false;
            // Clearing isFailed lets a task that reports progress after an earlier failure show
            // the in-progress message again.
            resultState.message = "AI生成中";
        }
        aIChatActivity.runOnUiThread(() -> aIChatActivity.refreshCard(this.taskKey));
        // notifyItemChanged gets the gid from the callback rather than taskKey, and it runs on the
        // calling thread, not through runOnUiThread like refreshCard.
        aIChatActivity.notifyItemChanged(gid);
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onTaskQueued(String gid, String taskId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gid, "gid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskId, "taskId");
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onImageSaved(Bitmap bitmap, String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
    }

    /**
     * This is the update passed to updateState on success. It writes the generated bitmap into the
     * ResultState, clears the failure flag and message, and sets progress to 1000, the same values
     * SceneBitmapUpdater writes.
     */
    public static final class MaskBitmapUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final Bitmap bitmap;

        public MaskBitmapUpdater(Bitmap bitmap) {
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
