/*
 * Handles the completion of an image upload in a depth-of-field flow. On success it builds an
 * imageMogr2 URL from the returned key and file size, sends it with a freshly generated id to
 * upload3DShowPhoto, and lets RemoveBgCallback handle the reply. On an expired token it restarts
 * processAndUpload while retryCount is below 3. Any other failure is logged and closes the
 * processor's loading dialog.
 */
package app.ai.task;

import android.graphics.Bitmap;

import app.geo.Enums;
import logging.Logger2;
import app.token.TokenStore;

import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.utils.qiniu.DepthOfFieldProcessor;
import com.milaren.asp.utils.qiniu.QiniuUploader;
import com.milaren.asp.utils.qiniu.RemoveBgCallback;

import java.util.UUID;

import model.QiniuConfig;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;
import org.opencv.core.Mat;

public final class ImageMogrUploadListener implements UpCompletionHandler {
    public final QiniuConfig task;
    public final DepthOfFieldProcessor processor;
    public final Bitmap bitmap640;
    public final int retryCount;
    public final Mat cacheSrcBitmap;

    public ImageMogrUploadListener(int retryCount, Bitmap bitmap640, QiniuConfig task, DepthOfFieldProcessor depthOfFieldProcessor, Mat cacheSrcBitmap) {
        this.task = task;
        this.processor = depthOfFieldProcessor;
        this.bitmap640 = bitmap640;
        this.retryCount = retryCount;
        this.cacheSrcBitmap = cacheSrcBitmap;
    }

    @Override
    public final void complete(String key, ResponseInfo proc, JSONObject json) {
        try {
            QiniuConfig task = this.task;
            DepthOfFieldProcessor processor = this.processor;
            Bitmap bitmap640 = this.bitmap640;
            Mat cacheSrcBitmap = this.cacheSrcBitmap;
            if (proc.isOK()) {
                Logger2.log(UploadSuccessMessage.INSTANCE);
                String fileKey = json.getString("key");
                // Example: base URL B, key a.jpg and fsize 204800 give B +
                // "a.jpg?imageMogr2/200k!"; the size is in whole kilobytes, rounded down by
                // integer division.
                String urls = task.getQiniuUrl() + fileKey + "?imageMogr2/" + (json.getInt("fsize") / 1024) + "k!";
                Logger2.log(new ImageUploadSuccessMessage(urls));
                String uuid = UUID.randomUUID().toString();
                // The same hyphen-free UUID is given to RemoveBgCallback and sent as the gid
                // request parameter.
                String taskId = kotlin.text.StringsKt.replace(uuid, "-", "", false);
                RemoveBgCallback callback = new RemoveBgCallback(processor, taskId);
                PhotoApi api = ApiClient.client;
                RequestParams params = Enums.buildParams("asp_app", "appId", urls, "urls");
                params.put(taskId, "gid");
                api.upload3DShowPhoto(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
                // The 640 bitmap is recycled only on success, after the request has been queued;
                // the failure paths leave it untouched.
                bitmap640.recycle();
                return;
            }
            if (proc.error.equals("expired token")) {
                int attempt = this.retryCount;
                if (attempt < 3) {
                    // TokenStore.cachedToken is cleared to drop the expired token before the
                    // retry. The retry reuses the cached source Mat and the processor's stored
                    // success callback, with the attempt count raised by one.
                    TokenStore.cachedToken = null;
                    int nextAttempt = attempt + 1;
                    QiniuUploader.ResultCallback resultCallback = processor._onSuccessCall;
                    processor.processAndUpload(nextAttempt, cacheSrcBitmap, resultCallback);
                    return;
                }
            }
            Logger2.log(ImageUploadFailMessage.INSTANCE);
            processor.loadingDialog.dismiss();
        } catch (Throwable thrown) {
            // Any exception, including a JSONException when key or fsize is missing, propagates
            // out of complete unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
