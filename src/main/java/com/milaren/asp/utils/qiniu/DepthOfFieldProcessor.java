/*
 * Drives a depth-of-field job for an OpenCV Mat. processAndUpload shows a loading dialog on the
 * top activity and prepares two bitmaps: a 640x640-scaled copy and a rotated, scaled depth copy.
 * It hands the depth copy to uploadBitmap. With the returned URL, UploadAction creates a gid,
 * sends the URL to uploadPhotoDepth handled by DepthOfFieldCallback, and uploads the other copy
 * through the Qiniu UploadManager. requestTasks queries task status by gid. Results reach
 * _onSuccessCall, and loadingDialog doubles as the cancellation flag read by BitmapLoadListener.
 */
package com.milaren.asp.utils.qiniu;

import android.app.Activity;
import android.graphics.Bitmap;

import app.token.TokenStore;
import imaging.BitmapUtils;
import bitmaputil.BitmapScaler;
import com.easy.core.AppConfig;
import com.easy.core.R;
import com.milaren.asp.App;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import imageconvert.ImageConverter;
import app.ui.loading.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import logging.Logger2;
import model.QiniuConfig;
import org.opencv.core.Mat;
import app.geo.Enums;
import app.ai.task.ImageMogrUploadListener;

import java.util.UUID;

public final class DepthOfFieldProcessor extends QiniuUploader {
    public Mat originalMat;//原
    public Mat blurredMat;//虚化
    /**
     * Set by processAndUpload; BitmapCallbackCoroutine throws if it is still null when a bitmap
     * arrives.
     */
    public ResultCallback _onSuccessCall;
    /**
     * Replaced on every processAndUpload call with a dialog bound to the top activity.
     */
    public LoadingDialog loadingDialog;

    public DepthOfFieldProcessor() {
        // Creates the shared AppConfig lazily under a class lock, so the dialog below has an
        // application to use.
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        loadingDialog= new LoadingDialog(AppConfig.instance.getApplication(), R.style.LoadingDialogStyle);
    }

    /**
     * Stores the callback before anything can complete, so later deliveries find it set.
     */
    public final void processAndUpload(int taskId, Mat originalMat, ResultCallback resultCallback) {
        _onSuccessCall=resultCallback;
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig instance = AppConfig.instance;
        Intrinsics.checkNotNull(instance);
        Activity topActivity = instance.getTopActivity();
        LoadingDialog dialog;
        if (topActivity != null) {
            dialog = new LoadingDialog(topActivity, R.style.LoadingDialogStyle);
            dialog.setMessage("正在处理，请稍候");
        } else {
            dialog = null;
        }
        // With no top activity the dialog is null, and this throws NullPointerException before
        // anything is uploaded.
        Intrinsics.checkNotNull(dialog);
        loadingDialog = dialog;
        dialog.show();
        // The ObjectRef lets UploadAction and CleanupCallback share, and recycle, the same bitmap
        // even after it is replaced below.
        Ref.ObjectRef<Bitmap> bitmap = new Ref.ObjectRef<>();
        Bitmap source = ImageConverter.matToBitmap(originalMat);

        bitmap.element=source;
        // Scaled from the unrotated source, so this copy keeps the original orientation;
        // UploadAction later sends it to Qiniu.
        Bitmap scaleToScreen= BitmapScaler.scale(source, 640, 640);
        Intrinsics.checkNotNull(scaleToScreen);
        // Portrait input, e.g. 1080x1920, is turned 90 degrees, so the depth copy is never taller
        // than wide.
        if(bitmap.element.getHeight()>bitmap.element.getWidth()){//true竖图
           bitmap.element= BitmapScaler.rotate(bitmap.element,90.0f);
        }
        // The result of scaling with 640 and 192 is the copy that uploadBitmap sends and that both
        // callbacks recycle.
        bitmap.element = BitmapScaler.scale(bitmap.element, 640, 192);
        Intrinsics.checkNotNullExpressionValue(bitmap.element, "element");
        uploadBitmap(bitmap.element, ProcessType.depthOfField, new UploadAction(this, taskId, originalMat, bitmap, scaleToScreen), new DepthOfFieldProcessor$CleanupCallback(bitmap, this), 0);
    }

    /**
     * Runs with the URL returned by uploadBitmap. It starts the server-side depth request and then
     * uploads the screen-sized bitmap.
     */
    private static final class UploadAction extends Lambda implements Function1 {
        final Ref.ObjectRef<Bitmap> $bitmap;
        final Bitmap $inputBitmap;
        final Mat $originalMat;
        final int $taskId;
        final DepthOfFieldProcessor this$0;

        @Override
        public final Object invoke(Object obj) {
            String uploadedUrl = (String) obj;
            Intrinsics.checkNotNullParameter(uploadedUrl, "it");
            DepthOfFieldProcessor depthOfFieldProcessor = this.this$0;
            depthOfFieldProcessor.getClass();
            String uuid= UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
            // Dashes are stripped from a random UUID, e.g. 123e4567-e89b-12d3-a456-426614174000
            // becomes 123e4567e89b12d3a456426614174000, a 32-character gid.
            final String gid= kotlin.text.StringsKt.replace(uuid, "-", "", false);
            // DepthOfFieldCallback gets the same gid, so it can tie the reply to this request.
            DepthOfFieldCallback opencvCallback=new DepthOfFieldCallback(depthOfFieldProcessor,gid);
            PhotoApi api= ApiClient.client;
            RequestParams params= Enums.buildParams("asp_app", "appId",gid, "gid");
            params.put(uploadedUrl, "urls");
            // Enqueued asynchronously, so the Qiniu upload below starts without waiting for the
            // reply.
            api.uploadPhotoDepth(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(opencvCallback);
            // A cached upload token must already exist; checkNotNull throws if none has been
            // stored.
            QiniuConfig uploadTokenResponse = TokenStore.cachedToken;
            Intrinsics.checkNotNull(uploadTokenResponse);
            int id = this.$taskId;
            Bitmap bitmap= this.$inputBitmap;
            final Mat mat= this.$originalMat;
            String fileUuid=UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(fileUuid, "toString(...)");
            String fileName= kotlin.text.StringsKt.replace(fileUuid, "-", "", false);
            // The object key is the depth-of-field folder, a second random 32-character name and
            // ".webp"; it does not depend on gid.
            String url =QiniuUploader.getFolder(ProcessType.depthOfField)+"/" + fileName+ ".webp";
            com.qiniu.android.storage.UploadManager uploadManager = App.Companion.getUploadManager();
            // Without an UploadManager the screen-sized upload is skipped, yet the depth copy
            // below is still recycled.
            if(uploadManager!=null){
                uploadManager.put(BitmapUtils.toBytes(bitmap),url,uploadTokenResponse.getUploadToken(), new ImageMogrUploadListener(id,bitmap, uploadTokenResponse,depthOfFieldProcessor,mat), null);
            }
            // Only the rotated, scaled depth copy is recycled; the screen-sized bitmap stays alive
            // for ImageMogrUploadListener.
            this.$bitmap.element.recycle();
            return Unit.INSTANCE;
        }

        UploadAction(DepthOfFieldProcessor depthOfFieldProcessor, int taskId, Mat originalMat, Ref.ObjectRef<Bitmap> bitmapRef, Bitmap inputBitmap) {
            super(1);
            this.this$0 = depthOfFieldProcessor;
            this.$taskId = taskId;
            this.$originalMat = originalMat;
            this.$bitmap = bitmapRef;
            this.$inputBitmap = inputBitmap;
        }
    }


    /**
     * Polls task status for task id i under the given gid; ResultHandler gets the reply.
     */
    public static final void requestTasks(int i, final DepthOfFieldProcessor this$0, final  ProcessType type, String gid) {
        Logger2.log(TaskStatusQueryLog.INSTANCE);
        String task= kotlin.text.StringsKt.replace( kotlin.text.StringsKt.replace(String.valueOf(i), "[", "", false), "]", "", false);
        // ResultHandler keeps the task id, processor, type and gid, so the status reply can be
        // matched to this job.
        ResultHandler resultHandler = new ResultHandler(i,this$0,type,gid);
        Intrinsics.checkNotNullParameter(gid, "gid");
        PhotoApi api= ApiClient.client;
        RequestParams params= Enums.buildParams("asp_app", "appId",gid, "gid");
        params.put(task, "tasks");
        // The call is asynchronous; this method returns before the status arrives.
        api.fetchTasksStatus(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(resultHandler);
    }
}
