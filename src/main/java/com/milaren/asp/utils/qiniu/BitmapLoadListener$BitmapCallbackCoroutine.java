/*
 * Coroutine body that hands a loaded bitmap to the processor's _onSuccessCall, together with the
 * process type and source URL. BitmapLoadListener launches it on the main dispatcher, so the
 * callback runs on the main thread. create copies the captured values into a fresh instance, and
 * invoke creates one and runs it at once with Unit.
 */
package com.milaren.asp.utils.qiniu;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.milaren.asp.utils.qiniu.DepthOfField$downLoadPic$2$getBitmapCallback$2", f = "DepthOfField.kt", l = {}, m = "invokeSuspend")
public final class BitmapLoadListener$BitmapCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final QiniuUploader.ProcessType $callbackType;
    public final String $url;
    public final DepthOfFieldProcessor this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any callback work.
        ResultKt.throwOnFailure(obj);
        QiniuUploader.ResultCallback e = this.this$0._onSuccessCall;
        // processAndUpload sets _onSuccessCall first; if it is still null here, an
        // UninitializedPropertyAccessException is thrown and no result is delivered.
        if (e == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_onSuccessCall");
            throw null;
        }
        e.onResult($callbackType, $bitmap, $url);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapLoadListener$BitmapCallbackCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public BitmapLoadListener$BitmapCallbackCoroutine(DepthOfFieldProcessor depthOfFieldProcessor, QiniuUploader.ProcessType processType, Bitmap bitmap, String url, Continuation<? super BitmapLoadListener$BitmapCallbackCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = depthOfFieldProcessor;
        this.$callbackType = processType;
        this.$bitmap = bitmap;
        this.$url = url;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance holding the same processor, type, bitmap and URL, bound
        // to the new continuation.
        return (Continuation<Unit>) (Continuation) new BitmapLoadListener$BitmapCallbackCoroutine(this.this$0, this.$callbackType, this.$bitmap, this.$url, (Continuation) continuation);
    }
}
