/*
 * Two-argument suspend callback that receives a Throwable and hands it to NetErrorLogger.log,
 * returning Unit.
 */
package app.solvoria;

import com.milaren.asp.net.NetErrorLogger;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.milaren.asp.ui.solvoRia.PlanActivity$addOp4MyFavorite$3", f = "PlanActivity.kt", l = {}, m = "invokeSuspend")
public final class PlanFavoriteErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create on a fresh instance, so each invocation logs its own throwable.
    public Object error;

    public PlanFavoriteErrorHandler(Continuation<? super PlanFavoriteErrorHandler> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure; invoke always passes Unit, so a call
        // through invoke never throws here.
        ResultKt.throwOnFailure(obj);
        NetErrorLogger.log((Throwable) error);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object throwable, Object parent) {
        // Each call builds a new instance through create and runs its body directly, without
        // suspending.
        return ((PlanFavoriteErrorHandler) (Object) create((Throwable) throwable, (Continuation) parent)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object throwable, Continuation<?> parent) {
        PlanFavoriteErrorHandler action = new PlanFavoriteErrorHandler((Continuation) parent);
        action.error = throwable;
        return (Continuation<Unit>) (Continuation) action;
    }
}
