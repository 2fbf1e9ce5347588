package com.milaren.asp.utils.qiniu;

import android.graphics.Bitmap;

/**
 * The step events of a plan run (PlanTaskUtils.QiniuUploadListener). The listeners name them in two
 * ways (the run's and refinement's callbacks: cutout, refine, scene; the white-background and scene
 * retries': mask, generate, bitmap), and the runs call a few by a third name; each default hands an
 * event on to its next name, so a listener implements one set.
 */
public interface PlanStepListener {
    void onUploadStart();

    void cancel();

    void onSceneFailed();

    void onSuccess();

    default void onUploadSuccess() { onUploadComplete(); }

    default void onUploadFailed() { onMaskCancel(); }

    default void onCutoutFailed() { onMaskFailed(); }

    default void onCutoutSuccess(Bitmap bitmap, Bitmap maskBitmap) { onMaskGenerated(bitmap, maskBitmap); }

    default void onTaskStart() { onGenerateStart(); }

    default void onSceneTaskCreated(String gid, String taskId) { onTaskSubmitted(gid, taskId); }

    default void onCutoutTaskCreated(String gid, String taskId) { onTaskProgress(gid, taskId); }

    default void onSceneSuccess(Bitmap bitmap, String url) { onBitmapReady(bitmap, url); }

    default void onTaskFinish() { onGenerateComplete(); }

    default void onRefineTaskCreated(String gid, String taskId) { onTaskQueued(gid, taskId); }

    default void onRefineSuccess(Bitmap bitmap, String url) { onImageSaved(bitmap, url); }

    default void onRefineFailed() { onGenerateError(); }

    default void onUploadComplete() { }

    default void onMaskCancel() { }

    default void onMaskFailed() { }

    default void onMaskGenerated(Bitmap bitmap, Bitmap maskBitmap) { }

    default void onGenerateStart() { }

    default void onTaskSubmitted(String gid, String taskId) { }

    default void onTaskProgress(String gid, String taskId) { }

    default void onBitmapReady(Bitmap bitmap, String url) { }

    default void onGenerateComplete() { }

    default void onTaskQueued(String gid, String taskId) { }

    default void onImageSaved(Bitmap bitmap, String url) { }

    default void onGenerateError() { }

    /** The run's end (DoPlanCoroutine's name). */
    default void onFinished() { onTaskFinish(); }

    /** The white-background step started (DoPlanCoroutine's name; the retry's is onStart). */
    default void onWhiteBgStarted() { onTaskStart(); }

    default void onStart() { onWhiteBgStarted(); }

    /** The white-background image; its alpha is the subject's mask (the retry's name is onSuccess). */
    default void onWhiteBgSuccess(Bitmap bitmap, String url) { onCutoutSuccess(bitmap, bitmap); }

    default void onSuccess(Bitmap bitmap, String url) { onWhiteBgSuccess(bitmap, url); }
}
