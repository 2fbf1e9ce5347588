/*
 * Holds the state of a photo-beauty job and drives its status polling. submitTask sends a status
 * query for the gid and taskCount and stores the call in pendingRequest;
 * PhotoBeautyStatusQueryCallback handles the reply and calls pollStatus, which stops on a
 * cancelled call or once retryCount reaches maxRetries, and otherwise launches
 * UploadBeautifyPollCoroutine on the IO dispatcher for the next round. cancelUpload sets
 * statusCancelled and cancels the pending call, and outcomes reach the caller through
 * PhotoBeautyCallback.
 */
package com.milaren.asp.utils.qiniu;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.milaren.asp.R;
import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import org.opencv.core.Mat;
import app.geo.Enums;
import app.screen.ResourceUtils;
import app.ai.task.TasksStatusQueryMessage;
import app.ai.task.UploadBeautifyPollCoroutine;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

/**
 * 上传拍照图片并美化
 *
 */
public final class PhotoBeautyTask extends QiniuUploader {

    public String gid = "";

    /** URL of the uploaded original picture, set when its upload succeeds. */
    public String uploadOrigUrl = "";

    /**
     * Sent as the tasks parameter in decimal form.
     */
    public int taskCount;

    /**
     * Incremented by the status callback on each counted reply or error.
     */
    public int retryCount;

    /**
     * pollStatus gives up when retryCount reaches this, e.g. at 150 it calls onError with the
     * beauty-failure string instead of polling again.
     */
    public final int maxRetries = 150;

    /**
     * May stay null; every notification checks it first.
     */
    public PhotoBeautyCallback callback;

    /**
     * Set by PhotoBeautyBitmapCallback when a bitmap is delivered.
     */
    public boolean bitmapReceived;

    public Mat mat;

    public PhotoBeautyTask() {
    }

    /**
     * Replaced by each submitTask; its cancel state is what the callbacks and pollStatus test.
     */
    public retrofit2.Call<EncodeResponseBody> pendingRequest;

    /**
     * 取消标志
     */
    public boolean statusCancelled;

    /**
     * Stops the task: later status results are treated as cancelled and the status query in
     * flight is cancelled.
     */
    public final void cancelUpload() {
        this.statusCancelled = true;
        // With no call in flight, only the flag is set.
        if (this.pendingRequest != null) {
            this.pendingRequest.cancel();
        }
    }


    /**
     * 查询任务状态
     *
     */
    public static final void pollStatus(PhotoBeautyTask task) {
        // A cancelled call ends polling with onFailure(null) before the retry limit is even
        // checked.
        if (task.pendingRequest != null && task.pendingRequest.isCanceled()) {
            Log.i("callTasksStatusQuery", "onFailure - pollStatus");
            PhotoBeautyCallback callback = task.callback;
            if (callback != null) {
                callback.onFailure(null);
                return;
            }
            return;
        }
        if (task.retryCount >= task.maxRetries) {
            Log.i("uploadPhotoBeauty", "Beauty Fail");
            PhotoBeautyCallback callback2 = task.callback;
            if (callback2 != null) {
                callback2.onError(ResourceUtils.getAppString(R.string.upload_photo_beauty_fail));
                return;
            }
            return;
        }
        // Schedules the next poll on a new scope over Dispatchers.getIO(). The 3 is the default-args
        // mask.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UploadBeautifyPollCoroutine(task, null));
    }

    /**
     * 提交查询任务
     */
    public static final void submitTask(PhotoBeautyTask photoBeautyTask) {
        Logger2.logLazy(TasksStatusQueryMessage.INSTANCE);
        String gid = ((QiniuUploader) photoBeautyTask).gid;
        String tasks = String.valueOf(photoBeautyTask.taskCount);
        LifecycleOwner lifecycleOwner = photoBeautyTask.lifecycleOwner;
        // lifecycleOwner must be set before the first submit, or Kotlin's uninitialized-property
        // exception is thrown.
        if (lifecycleOwner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLifecycleOwner");
            throw null;
        }
        PhotoBeautyStatusQueryCallback callbackTasksStatusQuery = new PhotoBeautyStatusQueryCallback(photoBeautyTask, lifecycleOwner);
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        PhotoApi api = ApiClient.client;
        RequestParams add = Enums.buildParams("asp_app", "appId", gid, "gid");
        add.put(tasks, "tasks");
        retrofit2.Call<EncodeResponseBody> call = api.fetchTasksStatus(RequestParams.buildSignedParams(add, false, null, 3));
        call.enqueue(callbackTasksStatusQuery);
        photoBeautyTask.pendingRequest = call;
    }

    /**
     * Reports through onFailure, not onError, with the app's beauty-failure string.
     */
    public final void notifyError() {
        PhotoBeautyCallback callback = this.callback;
        if (callback != null) {
            callback.onFailure(ResourceUtils.getAppString(R.string.upload_photo_beauty_fail));
        }
    }

    /**
     * onFailure gets null on cancellation or the failure string when the bitmap load fails;
     * onError gets the failure string when retries run out.
     */
    public interface PhotoBeautyCallback {

        void onSuccess(Bitmap bitmap);

        void onFailure(String errorMsg);

        /**
         * 异常
         */
        void onError(String errorMsg);
    }

    /**
     * Passed to each PhotoBeautyStatusQueryCallback as its NetCallback lifecycle owner.
     */
    public LifecycleOwner lifecycleOwner;
    public Function2<? super String, ? super String, Unit> statusListener;
}
