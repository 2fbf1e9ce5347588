/*
 * Routes the result of a bitmap upload to QiniuUploader.handleUploadResult, which chooses what
 * happens next from the response info and JSON. The success callback is wrapped in a PathForwarder
 * and the failure callback in a UnitForwarder. A RetryUploadCallback receives the uploader, the
 * bitmap, the process type and both unwrapped callbacks. retryCount is passed through as given.
 */
package app.ai.task;

import android.graphics.Bitmap;

import com.milaren.asp.utils.qiniu.PathForwarder;
import com.milaren.asp.utils.qiniu.UnitForwarder;
import com.milaren.asp.utils.qiniu.RetryUploadCallback;
import com.milaren.asp.utils.qiniu.QiniuUploader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import model.QiniuConfig;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public final class BitmapUploadResultListener implements UpCompletionHandler {
    public final QiniuUploader uploader;
    /**
     * Holds the QiniuConfig used for this upload; in the constructor it arrives as the parameter
     * named token.
     */
    public final QiniuConfig task;
    public final int retryCount;
    public final Function1 onSuccess;
    public final Function0 onFail;
    public final Bitmap bitmap;
    public final QiniuUploader.ProcessType businessType;

    public BitmapUploadResultListener(QiniuUploader qiniuUploader, QiniuConfig token, int retryCount, Function1 onSuccess, Function0 onFail, Bitmap bitmap, QiniuUploader.ProcessType processType) {
        this.uploader = qiniuUploader;
        this.task = token;
        this.retryCount = retryCount;
        this.onSuccess = onSuccess;
        this.onFail = onFail;
        this.bitmap = bitmap;
        this.businessType = processType;
    }

    @Override
    public final void complete(String key, ResponseInfo info, JSONObject response) {
        QiniuUploader.handleUploadResult(this.uploader, this.task, info, response, new PathForwarder(this.onSuccess), new UnitForwarder(this.onFail), new RetryUploadCallback(this.uploader, this.bitmap, this.businessType, this.onSuccess, this.onFail), this.retryCount);
    }
}
