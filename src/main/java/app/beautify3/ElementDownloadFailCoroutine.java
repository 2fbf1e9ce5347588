/*
 * Coroutine body that shows one fixed toast saying the element image download failed, then
 * returns. It captures no state, so create builds a fresh empty instance, and invoke runs the body
 * in one pass with no suspension.
 */
package app.beautify3;

import app.screen.ToastUtil;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity$setTemplate$3", f = "MoreBeautifyImageWhiteActivity.kt", l = {}, m = "invokeSuspend")
public final class ElementDownloadFailCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ElementDownloadFailCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ElementDownloadFailCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ElementDownloadFailCoroutine(Continuation<? super ElementDownloadFailCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the resume value carries an exception, so in that case the
        // toast is never shown.
        ResultKt.throwOnFailure(obj);
        ToastUtil.show("元素图片下载失败");
        return Unit.INSTANCE;
    }
}
