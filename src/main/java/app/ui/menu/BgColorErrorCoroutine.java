/*
 * Suspend lambda that logs a request failure. create builds a fresh instance that stores its first
 * argument as the exception. invoke calls create and then runs invokeSuspend at once.
 * invokeSuspend first rethrows if it was resumed with a failure, then hands the stored exception
 * to NetErrorLogger.
 */
package app.ui.menu;

import com.milaren.asp.net.NetErrorLogger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.milaren.asp.ui.photo.menu.MenuPhotoAdjustChangeBgFragment$getAspDesignBgColor$3", f = "MenuPhotoAdjustChangeBgFragment.kt", l = {}, m = "invokeSuspend")
public final class BgColorErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create; it is cast to Throwable on use, so a non-Throwable argument throws
    // ClassCastException.
    public Object exception;
    public BgColorErrorCoroutine(final Continuation<? super BgColorErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Each call works on a new instance from create, so the stored exception is not shared
        // between calls.
        return ((BgColorErrorCoroutine) (Object) this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if this coroutine was resumed with one, so logging happens only on
        // a normal resume.
        ResultKt.throwOnFailure(o);
        NetErrorLogger.log((Throwable)this.exception);
        return Unit.INSTANCE;
    }
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        final BgColorErrorCoroutine coroutine = new BgColorErrorCoroutine((Continuation) continuation);
        coroutine.exception = o;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
