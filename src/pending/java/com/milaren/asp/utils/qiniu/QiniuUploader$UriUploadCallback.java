package com.milaren.asp.utils.qiniu;

import android.content.ContentResolver;
import android.net.Uri;

import com.milaren.asp.App;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.UploadTokenResponse;
import app.screen.ToastUtil;
import tasks.UriUploadResultListener;

/**
 * Runs once a token request returns and uploads the content Uri, resuming a previous upload when
 * the manager can.
 */
public final class QiniuUploader$UriUploadCallback extends Lambda implements Function1 {
    public final QiniuUploader.ProcessType $processType;
    public final ContentResolver $resolver;
    public final int $retryCount;
    public final Function1<String, Unit> $success;
    public final Function0<Unit> $unit;
    public final Uri $uri;
    public final QiniuUploader this$0;

    @Override
    public final Object invoke(Object obj) {
        UploadTokenResponse uploadTokenResponse = (UploadTokenResponse) obj;
        // A null token means the request failed; the user sees a toast and the failure callback
        // runs.
        if (uploadTokenResponse == null) {
            ToastUtil.show("网络请求失败");
            $unit.invoke();
        } else {
            mk.r0_2 uploadManager = App.Companion.getUploadManager();
            if (uploadManager != null) {
                String createKey = QiniuUploader.createKey(this.this$0, this.$processType);
                String token = uploadTokenResponse.getToken();
                UriUploadResultListener planUploadResultListener = new UriUploadResultListener(this.this$0, uploadTokenResponse, this.$retryCount, this.$success, this.$unit, this.$resolver, this.$uri, this.$processType);
                // Starts a new upload only when no resumable one matches this key, token and Uri.
                boolean tryResume = mk.r0_2.a(createKey, token, this.$uri, planUploadResultListener);
                if (!tryResume) {
                    uploadManager.e(new mk.w0_2(this.$resolver, this.$uri), createKey, token, planUploadResultListener);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public QiniuUploader$UriUploadCallback(Function0<Unit> function0, Uri uri, ContentResolver contentResolver, QiniuUploader qiniuUploader, QiniuUploader.ProcessType processType, int i, Function1<? super String, Unit> function1) {
        super(1);
        this.$unit = function0;
        this.$uri = uri;
        this.$resolver = contentResolver;
        this.this$0 = qiniuUploader;
        this.$processType = processType;
        this.$retryCount = i;
        this.$success = (Function1<String, Unit>) function1;
    }
}
