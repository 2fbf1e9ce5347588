/*
 * Routes the result of an upload from a content Uri to QiniuUploader.handleUploadResult. The
 * success and failure callbacks are adapted through StringCallbackAdapter and ForwardingAction. A
 * UriSaveLambda receives the uploader, ContentResolver, Uri, process type and both unwrapped
 * callbacks; it fills the slot that the path and bitmap listeners fill with their retry callbacks.
 * All fields are final and fixed at construction.
 */
package app.ai.task;

import android.content.ContentResolver;
import android.net.Uri;

import com.milaren.asp.utils.qiniu.ForwardingAction;
import com.milaren.asp.utils.qiniu.QiniuUploader;
import com.milaren.asp.utils.qiniu.StringCallbackAdapter;
import com.milaren.asp.utils.qiniu.UriSaveLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import model.QiniuConfig;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public final class PlanUploadResultListener implements UpCompletionHandler {
    public final QiniuUploader uploader;
    public final QiniuConfig task;
    public final int retryCount;
    public final Function1 onSuccess;
    public final Function0 onFail;
    /**
     * The resolver and the Uri are read only when building the UriSaveLambda.
     */
    public final ContentResolver resolver;
    public final Uri uri;
    public final QiniuUploader.ProcessType businessType;

    public PlanUploadResultListener(QiniuUploader uploader, QiniuConfig token, int retryCount, Function1 onSuccess, Function0 onFail, ContentResolver contentResolver, Uri uri, QiniuUploader.ProcessType processType) {
        this.uploader = uploader;
        this.task = token;
        this.retryCount = retryCount;
        this.onSuccess = onSuccess;
        this.onFail = onFail;
        this.resolver = contentResolver;
        this.uri = uri;
        this.businessType = processType;
    }

    @Override
    public final void complete(String key, ResponseInfo info, JSONObject response) {
        QiniuUploader.handleUploadResult(this.uploader, this.task, info, response, new StringCallbackAdapter(this.onSuccess), new ForwardingAction(this.onFail), new UriSaveLambda(this.uploader, this.resolver, this.uri, this.businessType, this.onSuccess, this.onFail), this.retryCount);
    }
}
