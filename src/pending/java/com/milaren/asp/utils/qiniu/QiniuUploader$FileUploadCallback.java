package com.milaren.asp.utils.qiniu;

import com.milaren.asp.App;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.UploadTokenResponse;
import app.screen.ToastUtil;
import tasks.FileUploadResultListener;

import java.io.File;

/**
 * Runs once a token request returns and uploads a local file path.
 */
public final class QiniuUploader$FileUploadCallback extends Lambda implements Function1 {
    public final QiniuUploader.ProcessType $processType;
    public final int $retryCount;
    public final Function1<String, Unit> $success;
    public final Function0<Unit> $unit;
    public final String $url;
    public final QiniuUploader this$0;

    @Override
    public final Object invoke(Object obj) {
        UploadTokenResponse uploadTokenResponse = (UploadTokenResponse) obj;
        if (uploadTokenResponse == null) {
            ToastUtil.show("网络请求失败");
            $unit.invoke();
        } else {
            mk.r0_2 uploadManager = App.Companion.getUploadManager();
            if (uploadManager != null) {
                String createKey = QiniuUploader.createKey(this.this$0, this.$processType);
                String token = uploadTokenResponse.getToken();
                FileUploadResultListener planUploadResultListener = new FileUploadResultListener(this.this$0, uploadTokenResponse, this.$retryCount, this.$success, this.$unit, this.$url, this.$processType);
                // Resuming is tried with the path string first, then with a File, and a fresh
                // upload starts only when both fail.
                boolean tryResume = mk.r0_2.a(createKey, token, this.$url, planUploadResultListener);
                if (!tryResume) {
                    File file = new File(this.$url);
                    boolean tryResume2 = mk.r0_2.a(createKey, token, file, planUploadResultListener);
                    if (!tryResume2) {
                        uploadManager.e(new mk.u0_2(file), createKey, token, planUploadResultListener);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public QiniuUploader$FileUploadCallback(Function0<Unit> function0, String str, QiniuUploader qiniuUploader, QiniuUploader.ProcessType processType, int i, Function1<? super String, Unit> function1) {
        super(1);
        this.$unit = function0;
        this.$url = str;
        this.this$0 = qiniuUploader;
        this.$processType = processType;
        this.$retryCount = i;
        this.$success = (Function1<String, Unit>) function1;
    }
}
