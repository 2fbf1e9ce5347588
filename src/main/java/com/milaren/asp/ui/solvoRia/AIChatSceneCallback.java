package com.milaren.asp.ui.solvoRia;

import android.graphics.Bitmap;

import com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener;

public final class AIChatSceneCallback implements QiniuUploadListener {
    public final AIChatActivity activity;
    public final String taskKey;

    public AIChatSceneCallback(AIChatActivity aIChatActivity, String str) {
        this.activity = aIChatActivity;
        this.taskKey = str;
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

    /**
     * Callback for the scene-image generation of one task, keyed by taskKey; only failure,
     * submission and bitmap delivery act, and every other event is ignored.
     */
    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void cancel() {
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onSceneFailed() {
        // On failure the pending entry and timers for this task are dropped first, so no timeout
        // later overwrites the failed state set below.
        String key = AIChatActivity.defaultKey;
        AIChatActivity aIChatActivity = this.activity;
        aIChatActivity.removePending(this.taskKey);
        aIChatActivity.cancelTimers(this.taskKey);
        AIChatActivity.ResultState resultState = aIChatActivity.states.get(this.taskKey);
        if (resultState != null) {
            resultState.bitmap = null;
            resultState.isFailed = true;
            // The bitmap is nulled so a failed card never shows an earlier image alongside the
            // error message.
            resultState.message = "AI场景图失败";
            wp.n_2 unit = wp.n_2.a;
        }
        // A missing state still triggers the UI refresh, so the row is redrawn even when no
        // ResultState was found.
        aIChatActivity.runOnUiThread(new r.l_2(aIChatActivity, 4, this.taskKey));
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
        kq.l_2.f(bitmap, "bitmap");
        kq.l_2.f(url, "url");
        // Pending entry and timers are cleared before the state update, mirroring the failure
        // path, so the task ends exactly once.
        String key = AIChatActivity.defaultKey;
        AIChatActivity aIChatActivity = this.activity;
        aIChatActivity.removePending(this.taskKey);
        aIChatActivity.cancelTimers(this.taskKey);
        aIChatActivity.updateState(this.taskKey, new SceneBitmapUpdater(bitmap));
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onMaskGenerated(Bitmap bitmap, Bitmap maskBitmap) {
        kq.l_2.f(bitmap, "bitmap");
        kq.l_2.f(maskBitmap, "maskBitmap");
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onSuccess() {
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onTaskProgress(String gid, String taskId) {
        kq.l_2.f(gid, "gid");
        kq.l_2.f(taskId, "taskId");
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onTaskQueued(String gid, String taskId) {
        kq.l_2.f(gid, "gid");
        kq.l_2.f(taskId, "taskId");
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onTaskSubmitted(String gid, String taskId) {
        kq.l_2.f(gid, "gid");
        kq.l_2.f(taskId, "taskId");
        // Submission clears isFailed, so a retried task loses its error text and shows the
        // in-progress message.
        String key = AIChatActivity.defaultKey;
        AIChatActivity aIChatActivity = this.activity;
        AIChatActivity.ResultState resultState = aIChatActivity.states.get(this.taskKey);
        if (resultState != null) {
            resultState.isFailed = false;
            resultState.message = "AI生成中";
            wp.n_2 unit = wp.n_2.a;
        }
        aIChatActivity.runOnUiThread(new r.l_2(aIChatActivity, 4, this.taskKey));
        // The row is found by gid from the server, not by taskKey.
        aIChatActivity.notifyItemChanged(gid);
    }

    @Override // com.milaren.asp.utils.qiniu.PlanTaskUtils.QiniuUploadListener
    public final void onImageSaved(Bitmap bitmap, String url) {
        kq.l_2.f(bitmap, "bitmap");
        kq.l_2.f(url, "url");
    }

    /**
     * Sets a finished result: the bitmap, no error, an empty message and progress 1000, which is
     * the completed value the updaters use.
     */
    public static final class SceneBitmapUpdater extends kq.m_2 implements jq.l_2 {
        public final Bitmap bitmap;

        public SceneBitmapUpdater(Bitmap bitmap) {
            super(1);
            this.bitmap = bitmap;
        }

        @Override
        public final Object P(Object o) {
            AIChatActivity.ResultState updateResultState = (AIChatActivity.ResultState) o;
            kq.l_2.f(updateResultState, "$this$updateResultState");
            updateResultState.bitmap = this.bitmap;
            updateResultState.isFailed = false;
            updateResultState.message = "";
            updateResultState.progress = 1000;
            return wp.n_2.a;
        }
    }
}
