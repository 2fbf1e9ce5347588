/*
 * Receives the completion of an upload through the Qiniu UpCompletionHandler interface. Each field
 * is final and set once in the constructor. complete passes the fields unchanged, together with
 * the response info and JSON body, into a new ErasePenUpload.UploadBackgroundCoroutine. The key
 * argument is not forwarded.
 */
package app.ai.task;

import android.graphics.Bitmap;

import com.milaren.asp.utils.qiniu.ErasePenUpload;
import com.milaren.asp.utils.qiniu.QiniuUploader;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public final class BitmapUploadListener implements UpCompletionHandler {
    public final String path;
    public final ErasePenUpload uploader;
    public final Bitmap bitmap;
    public final int retryCount;
    /**
     * The encoded bytes are stored by reference; this class makes no copy of the array.
     */
    public final byte[] bytes;
    public final QiniuUploader.ResultCallback callback;

    public BitmapUploadListener(String path, ErasePenUpload uploader, Bitmap bitmap, int retryCount, byte[] bytes, QiniuUploader.ResultCallback resultCallback) {
        this.path = path;
        this.uploader = uploader;
        this.bitmap = bitmap;
        this.retryCount = retryCount;
        this.bytes = bytes;
        this.callback = resultCallback;
    }

    @Override
    public final void complete(String key, ResponseInfo info, JSONObject response) {
        // The result is handled in the launched UploadBackgroundCoroutine, so this callback returns
        // at once. All state needed for a retry is passed into that job.
        new ErasePenUpload.UploadBackgroundCoroutine(info, response, this.path, this.uploader, this.bitmap, this.retryCount, this.bytes, this.callback).start();
    }
}
