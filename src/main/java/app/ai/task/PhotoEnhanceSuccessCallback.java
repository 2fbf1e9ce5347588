/*
 * Completion handler for a bitmap upload made by QiniuUploader. On success it builds the image URL
 * from the configured base URL, the stored key and the size, recycles the bitmap, logs the result
 * and passes the URL to onSuccess. An expired-token error clears the cached token and starts the
 * upload again with the attempt count raised by one. Any other failure, or an expired token after
 * the retries are used up, goes to onFail with the error text.
 */
package app.ai.task;

import android.graphics.Bitmap;

import app.token.TokenStore;
import logging.Logger2;

import com.milaren.asp.utils.qiniu.QiniuUploader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import model.QiniuConfig;

import org.json.JSONObject;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

public final class PhotoEnhanceSuccessCallback implements UpCompletionHandler {
    public final Bitmap bitmap;
    public final QiniuUploader owner;
    public final Function1<? super String, Unit> onFail;
    public final Function1<? super String, Unit> onSuccess;
    public final Ref.ObjectRef<String> keyIdName;
    /**
     * The number of retries already made for this upload. Another retry is made only while it is
     * below 3.
     */
    public final int retryCount;
    public final QiniuConfig uploadTask;

    public PhotoEnhanceSuccessCallback(QiniuConfig qiniuConfig, Bitmap bitmap, Function1<? super String, Unit> onSuccess, int retryCount, QiniuUploader owner, Function1<? super String, Unit> onFail, Ref.ObjectRef<String> keyIdName) {
        this.uploadTask = qiniuConfig;
        this.bitmap = bitmap;
        this.onSuccess = onSuccess;
        this.retryCount = retryCount;
        this.owner = owner;
        this.onFail = onFail;
        this.keyIdName = keyIdName;
    }

    @Override // com.qiniu.android.storage.UpCompletionHandler
    public final void complete(String uploadKey, ResponseInfo t, JSONObject jSONObject) {
        try {
            QiniuConfig it = this.uploadTask;
            Intrinsics.checkNotNullParameter(it, "$it");
            Bitmap bitmap = this.bitmap;
            Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
            Function1<? super String, Unit> onSuccess = this.onSuccess;
            Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
            QiniuUploader this$0 = this.owner;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Function1<? super String, Unit> onFail = this.onFail;
            Intrinsics.checkNotNullParameter(onFail, "$onFail");
            Ref.ObjectRef<String> keyIdName = this.keyIdName;
            Intrinsics.checkNotNullParameter(keyIdName, "$keyIdName");
            if (t.isOK()) {
                Logger2.log(UploadSuccessLog.INSTANCE);
                String string = jSONObject.getString("key");
                // The fsize value is divided by 1024 with integer division. For example, 204800
                // gives 200, so the URL ends in ?imageMogr2/200k!.
                int i = jSONObject.getInt("fsize") / 1024;
                Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
                StringBuilder sbAppend = new StringBuilder();
                sbAppend.append(it.getQiniuUrl());
                sbAppend.append(string);
                sbAppend.append("?imageMogr2/");
                sbAppend.append(i);
                sbAppend.append("k!");
                url.element = sbAppend.toString();
                // The bitmap is recycled only on success; on the retry path it has to stay usable
                // because it is uploaded again.
                bitmap.recycle();
                Logger2.log(new UploadImageLog(keyIdName, url));
                onSuccess.invoke(url.element);
            } else {
                String errorMessage = t.error;
                if (Intrinsics.areEqual(errorMessage, "expired token")) {
                    int attempt = this.retryCount;
                    if (attempt < 3) {
                        // Drop the cached token and retry the upload with a fresh one
                        TokenStore.cachedToken = null;
                        this$0.uploadImage(attempt + 1, bitmap, onSuccess, onFail);
                        return;
                    }
                }
                // This is reached for any non-token error and for an expired token once the
                // attempt count has reached 3.
                onFail.invoke(errorMessage);
            }
        } catch (Throwable th) {
            // Any exception, such as a JSON error for a missing key or fsize field, is rethrown as
            // is rather than wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
