/*
 * Coroutine error step for sticker-template loading: it runs onFinish and then logs the Throwable
 * through NetErrorLogger. The error arrives through create, which puts it in L$0 of a fresh copy,
 * and invokeSuspend reads it from there, so the copy from create is the one that must run. invoke
 * does both steps for a caller holding the error and a continuation.
 */
package app.authority;

import com.milaren.asp.net.NetErrorLogger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.milaren.asp.repository.StickerTemplateRepository$getStickerTemplateRepository$3",
        f = "StickerTemplateRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class StickerErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    // The Throwable set by create; null on an instance built only by the constructor.
    public Object L$0;

    public final Function0<Unit> onFinish;

    @Override
    public final Object invokeSuspend(Object $result) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        Throwable it = (Throwable) this.L$0;
        // onFinish runs before logging, so the caller is told the load has ended even if logging
        // then throws.
        this.onFinish.invoke();
        Throwable error = it;

        NetErrorLogger.log(error);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Throwable or the cast throws; the fresh copy runs to completion at once.
        return ((StickerErrorHandler) (Object) this.create((Throwable) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public StickerErrorHandler(Function0<Unit> onFinish, Continuation<? super StickerErrorHandler> completion) {

        super(2, (Continuation) completion);
        this.onFinish = onFinish;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        StickerErrorHandler handler = new StickerErrorHandler(onFinish, (Continuation) completion);
        handler.L$0 = value;
        return (Continuation<Unit>) (Continuation) handler;
    }

}
