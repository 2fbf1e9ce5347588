package com.milaren.asp.utils.qiniu;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import com.milaren.asp.App;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.util.UUID;

import app.ai.task.BitmapRetryCallback;
import app.ai.task.PathUploadResultListener;
import app.ai.task.PhotoEnhanceSuccessCallback;
import app.ai.task.PlanUploadResultListener;
import app.screen.ToastUtil;
import app.token.TokenStore;
import imaging.BitmapUtils;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import logging.Logger2;
import model.QiniuConfig;
import model.QiniuConfigs;

/**
 * Uploads a picture, a file or a content Uri to Qiniu under a fresh key with the app's upload
 * token and answers the file's URL. The base of the server task helpers (cutout, beauty, depth of
 * field, ...), which send that URL and {@link #gid} on to their task endpoints.
 */
public class QiniuUploader {
    public static final String TAG = "QiniuUploader";

    /** The screen the helper works for, when it needs one (dialogs, lifecycle). */
    public Activity activity;

    /** Id of the last upload (its key without folder); the task endpoints take it as "gid". */
    public String gid = "";

    /** Id of the server task the subclass is following, if any. */
    public String taskId = "";

    public QiniuUploader() {
        this(null);
    }

    public QiniuUploader(Activity activity) {
        this.activity = activity;
    }

    /** What an upload is for; each type has its own folder in the bucket. */
    public enum ProcessType { photo, beauty, removeBg, depthOfField, repair, show3d, SceneFusion, AIBeautifySrc, IxlaLor }

    /** Answer of the processing helpers: the result bitmap of businessTpe and the url(s) it was made from. */
    public interface ResultCallback {
        void onResult(ProcessType businessTpe, Bitmap bitmap, String urls);
    }

    /** Uploads bitmap for type; complete gets the file's URL, fail runs on any failure. */
    public final void upload(Bitmap bitmap, ProcessType type, Function1<? super String, Unit> complete, Function0<Unit> fail) {
        uploadBitmap(bitmap, type, complete, fail, 0);
    }

    /** Uploads the file at path for type; complete gets the file's URL, fail runs on any failure. */
    public final void upload(String path, ProcessType type, Function1<? super String, Unit> complete, Function0<Unit> fail) {
        uploadFile(path, type, complete, fail, 0);
    }

    /** upload of a bitmap; retryCount counts the token renewals already made. */
    public final void uploadBitmap(Bitmap bitmap, ProcessType type, Function1<? super String, Unit> success, Function0<Unit> fail, int retryCount) {
        withToken(new BitmapUploadCallback(fail, bitmap, this, type, retryCount, success));
    }

    /** upload of a file; retryCount counts the token renewals already made. */
    public final void uploadFile(String path, ProcessType type, Function1<? super String, Unit> success, Function0<Unit> fail, int retryCount) {
        withToken(new FileUploadCallback(fail, path, this, type, retryCount, success));
    }

    /** uploadFile again, after the token was renewed. */
    public final void retryTask(String path, ProcessType type, Function1<? super String, Unit> success, Function0<Unit> fail, int retryCount) {
        uploadFile(path, type, success, fail, retryCount);
    }

    /** Uploads the content at uri for type; retryCount counts the token renewals already made. */
    public final void saveUri(ContentResolver resolver, Uri uri, ProcessType type, Function1<? super String, Unit> success, Function0<Unit> fail, int retryCount) {
        withToken(new UriUploadCallback(fail, uri, resolver, this, type, retryCount, success));
    }

    /**
     * Uploads bitmap to the photo folder with the cached token, else asks for one first ({@link #retry}):
     * complete gets the file's URL limited to its size (imageMogr2), fail the error
     * (PhotoEnhanceSuccessCallback); retryCount counts the token renewals already made.
     */
    public final void upload(int retryCount, Bitmap bitmap, Function1<? super String, Unit> complete, Function1<? super String, Unit> fail) {
        QiniuConfig token = TokenStore.cachedToken;
        UploadManager uploadManager = App.Companion.getUploadManager();
        if (token == null) {
            retry(retryCount, bitmap, complete, fail);
        } else if (uploadManager != null) {
            Ref.ObjectRef<String> key = new Ref.ObjectRef<>();
            key.element = createKey(this, ProcessType.photo);
            uploadManager.put(BitmapUtils.toBytes(bitmap), key.element, token.getUploadToken(),
                    new PhotoEnhanceSuccessCallback(token, bitmap, complete, retryCount, this, fail, key), null);
        }
    }

    /** Asks for an upload token; BitmapRetryCallback uploads once it comes, or asks again. */
    public final void retry(int retryCount, Bitmap bitmap, Function1<? super String, Unit> success, Function1<? super String, Unit> fail) {
        TokenStore.fetchToken(new BitmapRetryCallback(this, bitmap, retryCount, success, fail));
    }

    /** upload again after the expired token was dropped. */
    public final void uploadImage(int retryCount, Bitmap bitmap, Function1<? super String, Unit> success, Function1<? super String, Unit> fail) {
        upload(retryCount, bitmap, success, fail);
    }

    /** A fresh key in type's folder; its id becomes the uploader's gid. */
    public static String createKey(QiniuUploader uploader, ProcessType type) {
        uploader.gid = UUID.randomUUID().toString().replace("-", "");
        return getFolder(type) + "/" + uploader.gid;
    }

    /**
     * The answer of an upload: success gets the file's URL; an "expired token" answer drops the
     * cached token and retry runs with the next count, at most 3 times; else fail runs.
     */
    public static void handleUploadResult(QiniuUploader uploader, QiniuConfig token, ResponseInfo info, JSONObject response,
            Function1<? super String, Unit> success, Function0<Unit> fail, Function1<? super Integer, Unit> retry, int retryCount) {
        if (info.isOK() && response != null) {
            success.invoke(token.getQiniuUrl() + response.optString("key"));
        } else if ("expired token".equals(info.error) && retryCount < 3) {
            // when the token expired, renew it and upload again
            TokenStore.cachedToken = null;
            retry.invoke(retryCount + 1);
        } else {
            Logger2.logLazy(TAG, () -> "upload failed gid=" + uploader.gid + " info=" + info);
            fail.invoke();
        }
    }

    /** Hands the cached upload token, else a new one, to callback; null when none could be had. */
    private static void withToken(Function1<QiniuConfig, Unit> callback) {
        QiniuConfig cached = TokenStore.cachedToken;
        if (cached != null) {
            callback.invoke(cached);
            return;
        }
        TokenStore.fetchToken(new NetCallback<QiniuConfigs>() {
            @Override
            public void onSuccess(QiniuConfigs data) {
                callback.invoke(TokenStore.cachedToken);
            }

            @Override
            public void onError(String code, String message, NetResponseBody<?> response) {
                callback.invoke(null);
            }
        });
    }

    /** The bucket folder of type's uploads. */
    public static String getFolder(ProcessType type) {
        return type.name();
    }

    /**
     * Runs once a token request returns and starts the bitmap upload on the IO dispatcher.
     */
    public static final class BitmapUploadCallback extends Lambda implements Function1 {
        public final Bitmap $bitmap;
        public final QiniuUploader.ProcessType $processType;
        public final int $retryCount;
        public final Function1<String, Unit> $success;
        public final Function0<Unit> $unit;
        public final QiniuUploader this$0;

        @Override
        public final Object invoke(Object obj) {
            QiniuConfig uploadTokenResponse = (QiniuConfig) obj;
            // A null token means the token request failed; the failure callback runs and nothing is
            // uploaded.
            if (uploadTokenResponse == null) {
                ToastUtil.show("网络请求失败");
                $unit.invoke();
            } else {
                kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new UploadImageCoroutine(this.$bitmap, this.this$0, this.$processType, uploadTokenResponse, this.$retryCount, this.$success, this.$unit).run(c));
            }
            return Unit.INSTANCE;
        }

        public BitmapUploadCallback(Function0<Unit> onFailure, Bitmap bitmap, QiniuUploader qiniuUploader, QiniuUploader.ProcessType processType, int retryCount, Function1<? super String, Unit> onSuccess) {
            super(1);
            this.$unit = onFailure;
            this.$bitmap = bitmap;
            this.this$0 = qiniuUploader;
            this.$processType = processType;
            this.$retryCount = retryCount;
            this.$success = (Function1<String, Unit>) onSuccess;
        }
    }

    /**
     * Runs once a token request returns and uploads a local file path.
     */
    public static final class FileUploadCallback extends Lambda implements Function1 {
        public final QiniuUploader.ProcessType $processType;
        public final int $retryCount;
        public final Function1<String, Unit> $success;
        public final Function0<Unit> $unit;
        public final String $url;
        public final QiniuUploader this$0;

        @Override
        public final Object invoke(Object obj) {
            QiniuConfig uploadTokenResponse = (QiniuConfig) obj;
            if (uploadTokenResponse == null) {
                ToastUtil.show("网络请求失败");
                $unit.invoke();
            } else {
                UploadManager uploadManager = App.Companion.getUploadManager();
                if (uploadManager != null) {
                    String key = QiniuUploader.createKey(this.this$0, this.$processType);
                    String token = uploadTokenResponse.getUploadToken();
                    PathUploadResultListener planUploadResultListener = new PathUploadResultListener(this.this$0, uploadTokenResponse, this.$retryCount, this.$success, this.$unit, this.$url, this.$processType);
                    uploadManager.put(this.$url, key, token, planUploadResultListener, null);
                }
            }
            return Unit.INSTANCE;
        }

        public FileUploadCallback(Function0<Unit> onFailure, String url, QiniuUploader qiniuUploader, QiniuUploader.ProcessType processType, int retryCount, Function1<? super String, Unit> onSuccess) {
            super(1);
            this.$unit = onFailure;
            this.$url = url;
            this.this$0 = qiniuUploader;
            this.$processType = processType;
            this.$retryCount = retryCount;
            this.$success = (Function1<String, Unit>) onSuccess;
        }
    }

    /**
     * Runs once a token request returns and uploads the content Uri.
     */
    public static final class UriUploadCallback extends Lambda implements Function1 {
        public final QiniuUploader.ProcessType $processType;
        public final ContentResolver $resolver;
        public final int $retryCount;
        public final Function1<String, Unit> $success;
        public final Function0<Unit> $unit;
        public final Uri $uri;
        public final QiniuUploader this$0;

        @Override
        public final Object invoke(Object obj) {
            QiniuConfig uploadTokenResponse = (QiniuConfig) obj;
            // A null token means the request failed; the user sees a toast and the failure callback
            // runs.
            if (uploadTokenResponse == null) {
                ToastUtil.show("网络请求失败");
                $unit.invoke();
            } else {
                UploadManager uploadManager = App.Companion.getUploadManager();
                if (uploadManager != null) {
                    String key = QiniuUploader.createKey(this.this$0, this.$processType);
                    String token = uploadTokenResponse.getUploadToken();
                    PlanUploadResultListener planUploadResultListener = new PlanUploadResultListener(this.this$0, uploadTokenResponse, this.$retryCount, this.$success, this.$unit, this.$resolver, this.$uri, this.$processType);
                    uploadManager.put(this.$uri, this.$resolver, key, token, planUploadResultListener, null);
                }
            }
            return Unit.INSTANCE;
        }

        public UriUploadCallback(Function0<Unit> onFailure, Uri uri, ContentResolver contentResolver, QiniuUploader qiniuUploader, QiniuUploader.ProcessType processType, int retryCount, Function1<? super String, Unit> onSuccess) {
            super(1);
            this.$unit = onFailure;
            this.$uri = uri;
            this.$resolver = contentResolver;
            this.this$0 = qiniuUploader;
            this.$processType = processType;
            this.$retryCount = retryCount;
            this.$success = (Function1<String, Unit>) onSuccess;
        }
    }
}
