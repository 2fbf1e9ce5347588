/*
 * Handles the reply to an upload-config request made for one attempt at uploading a bitmap. On
 * success it goes on to qiniuUploader.upload with the same bitmap, attempt number and actions. On
 * error it asks qiniuUploader.retry for another attempt, up to a cap, and then reports failure.
 */
package app.ai.task;

import android.graphics.Bitmap;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.utils.qiniu.QiniuUploader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.QiniuConfigs;

public final class BitmapRetryCallback extends NetCallback<QiniuConfigs> {
    public final Bitmap bitmap;
    public final Function1<String, Unit> onFailureAction;
    public final Function1<String, Unit> onSuccessAction;
    public final QiniuUploader qiniuUploader;
    public final int retryCount;

    public BitmapRetryCallback(QiniuUploader qiniuUploader, Bitmap bitmap, int retryCount, Function1<? super String, Unit> onSuccessAction, Function1<? super String, Unit> onFailureAction) {
        this.qiniuUploader = qiniuUploader;
        this.bitmap = bitmap;
        this.retryCount = retryCount;
        this.onSuccessAction = (Function1<String, Unit>) onSuccessAction;
        this.onFailureAction = (Function1<String, Unit>) onFailureAction;
    }

    @Override
    public final void onSuccess(QiniuConfigs uploadResult) {
        qiniuUploader.upload(retryCount, bitmap, onSuccessAction, onFailureAction);
    }

    @Override
    public final void onError(String code, String message, NetResponseBody responseBody) {
        int i = retryCount;
        // Example: retryCount 0, 1 and 2 lead to retry with 1, 2 and 3. An error at 3 calls
        // onFailureAction with the message, or with a fixed fallback text when the message is
        // null.
        if (i < 3) {
            qiniuUploader.retry(i + 1, bitmap, onSuccessAction, onFailureAction);
        } else {
            onFailureAction.invoke(message != null ? message : "上传失败");
        }
    }
}
