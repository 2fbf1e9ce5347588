/*
 * Completes a Qiniu upload for a PhotoBeautyTask. On success it builds a resized-image URL from
 * the reply's key and size, stores it on the task, notifies statusListener, and sends
 * uploadPhotoEnhance with EnhanceUploadCallback. On an expired token it clears the cached token
 * and asks TokenValidator to upload again, at most three times. Any other failure is logged and
 * calls notifyError. retryCount is the attempt number of the upload that created this handler.
 */
package app.ai.task;

import org.json.JSONObject;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import org.opencv.core.Mat;

import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.utils.qiniu.PhotoBeautyTask;

import androidx.lifecycle.LifecycleOwner;
import app.token.TokenStore;
import app.geo.Enums;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import logging.Logger2;
import model.QiniuConfig;

public final class QiniuUploadResultHandler implements UpCompletionHandler {
    public final QiniuConfig config;
    public final PhotoBeautyTask owner;
    public final int retryCount;

    public QiniuUploadResultHandler(QiniuConfig qiniuConfig, PhotoBeautyTask photoBeautyTask, int retryCount) {
        this.config = qiniuConfig;
        this.owner = photoBeautyTask;
        this.retryCount = retryCount;
    }

    @Override
    public void complete(String uploadKey, ResponseInfo retryPolicy, JSONObject jSONObject) {
        try {
            QiniuConfig qiniuConfig = this.config;
            Intrinsics.checkNotNullParameter(qiniuConfig, "$it");
            PhotoBeautyTask photoBeautyTask = this.owner;
            Intrinsics.checkNotNullParameter(photoBeautyTask, "this$0");

            if (retryPolicy.isOK()) {
                Logger2.logLazy(UploadSuccessLogMessage.INSTANCE);
                String key = jSONObject.getString("key");
                // fsize is in bytes, and integer division floors it to kilobytes: a 350000-byte
                // file gives 341, so the URL ends in ?imageMogr2/341k!.
                int i = jSONObject.getInt("fsize") / 1024;
                ObjectRef objectRef = new ObjectRef();
                objectRef.element = qiniuConfig.getQiniuUrl() + key + "?imageMogr2/" + i + "k!";
                Logger2.logLazy(new DashNameLog(objectRef));

                String upload_url = (String) objectRef.element;
                photoBeautyTask.uploadOrigUrl = upload_url;

                // 图片任一边超过 2000 时使用 1 倍输出，否则 2 倍
                Mat mat = photoBeautyTask.mat;
                // If no mat is loaded, outScale stays 2.
                String outScale = mat != null && (mat.rows() > 2000 || mat.cols() > 2000) ? "1" : "2";

                Function2<? super String, ? super String, Unit> function2 = photoBeautyTask.statusListener;
                if (function2 != null) {
                    // The listener receives the previous gid and the new URL before gid is
                    // overwritten.
                    function2.invoke(photoBeautyTask.gid, upload_url);
                }

                // From here on, gid is the upload URL itself, and that value is sent as the gid
                // parameter.
                photoBeautyTask.gid = upload_url;

                String gid = photoBeautyTask.gid;
                LifecycleOwner lifecycleOwner = photoBeautyTask.lifecycleOwner;

                if (lifecycleOwner != null) {
                    EnhanceUploadCallback callback = new EnhanceUploadCallback(photoBeautyTask, lifecycleOwner);
                    Intrinsics.checkNotNullParameter(gid, "gid");
                    Intrinsics.checkNotNullParameter(upload_url, "urls");
                    RequestParams params = Enums.buildParams("asp_app", "appId", upload_url, "urls");
                    params.put(gid, "gid");
                    params.put(outScale, "outScale");
                    ApiClient.client.uploadPhotoEnhance(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
                } else {
                    // Without a lifecycle owner, no enhance request is sent and
                    // UninitializedPropertyAccessException is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException("mLifecycleOwner");
                    throw null;
                }
            } else {
                // Only the exact error text expired token leads to a retry; a null error would
                // throw here.
                if (retryPolicy.error.equals("expired token")) {
                    int attempt = this.retryCount;
                    // Attempts 0, 1 and 2 retry with attempt+1, while attempt 3 falls through to
                    // the failure path, so at most three re-uploads follow the first.
                    if (attempt < 3) {
                        TokenStore.cachedToken = null;
                        // The owner's counter is reset before the new attempt; the attempt number
                        // travels in UploadCompressedImageAction instead.
                        this.owner.retryCount = 0;
                        TokenValidator.check(new UploadCompressedImageAction(this.owner, attempt + 1), new ClearStateAction(this.owner));
                        return;
                    }
                }
                Logger2.logLazy(UploadFailLog.INSTANCE);
                this.owner.notifyError();
            }
        } catch (Throwable throwable) {
            // Any throwable, including the checked JSONException from getString or getInt, leaves
            // complete unwrapped through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // 不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
