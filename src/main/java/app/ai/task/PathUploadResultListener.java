/*
 * Routes the result of a file-path upload to QiniuUploader.handleUploadResult. The success and
 * failure callbacks are wrapped in PathCallbackWrapper and CallbackWrapper. A RetryLambda receives
 * the uploader, the source path, the process type and both unwrapped callbacks. retryCount is
 * passed through as given.
 */
package app.ai.task;

import com.milaren.asp.utils.qiniu.CallbackWrapper;
import com.milaren.asp.utils.qiniu.PathCallbackWrapper;
import com.milaren.asp.utils.qiniu.QiniuUploader;
import com.milaren.asp.utils.qiniu.RetryLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import model.QiniuConfig;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public final class PathUploadResultListener implements UpCompletionHandler {
    public final QiniuUploader uploader;
    public final QiniuConfig task;
    public final int retryCount;
    public final Function1 onSuccess;
    public final Function0 onFail;
    /**
     * The source path is read only when building the RetryLambda.
     */
    public final String path;
    public final QiniuUploader.ProcessType businessType;

    public PathUploadResultListener(QiniuUploader qiniuUploader, QiniuConfig token, int retryCount, Function1 onSuccess, Function0 onFail, String path, QiniuUploader.ProcessType processType) {
        this.uploader = qiniuUploader;
        this.task = token;
        this.retryCount = retryCount;
        this.onSuccess = onSuccess;
        this.onFail = onFail;
        this.path = path;
        this.businessType = processType;
    }

    @Override
    public final void complete(String key, ResponseInfo info, JSONObject response) {
        QiniuUploader.handleUploadResult(this.uploader, this.task, info, response, new PathCallbackWrapper(this.onSuccess), new CallbackWrapper(this.onFail), new RetryLambda(this.uploader, this.path, this.businessType, this.onSuccess, this.onFail), this.retryCount);
    }
}
