package com.milaren.asp.utils.qiniu;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import model.UploadTokenResponse;
import app.screen.ToastUtil;

/**
 * Runs once a token request returns and starts the bitmap upload on the IO dispatcher.
 */
public final class QiniuUploader$BitmapUploadCallback extends Lambda implements Function1 {
    public final Bitmap $bitmap;
    public final QiniuUploader.ProcessType $processType;
    public final int $retryCount;
    public final Function1<String, Unit> $success;
    public final Function0<Unit> $unit;
    public final QiniuUploader this$0;

    @Override
    public final Object invoke(Object obj) {
        UploadTokenResponse uploadTokenResponse = (UploadTokenResponse) obj;
        // A null token means the token request failed; the failure callback runs and nothing is
        // uploaded.
        if (uploadTokenResponse == null) {
            ToastUtil.show("网络请求失败");
            $unit.invoke();
        } else {
            kotlinx.coroutines.BuildersKt.q0(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, 0, new BitmapUploadCoroutine(this.$bitmap, this.this$0, this.$processType, uploadTokenResponse, this.$retryCount, this.$success, this.$unit, null), 3);
        }
        return Unit.INSTANCE;
    }

    public QiniuUploader$BitmapUploadCallback(Function0<Unit> function0, Bitmap bitmap, QiniuUploader qiniuUploader, QiniuUploader.ProcessType processType, int i, Function1<? super String, Unit> function1) {
        super(1);
        this.$unit = function0;
        this.$bitmap = bitmap;
        this.this$0 = qiniuUploader;
        this.$processType = processType;
        this.$retryCount = i;
        this.$success = (Function1<String, Unit>) function1;
    }
}
