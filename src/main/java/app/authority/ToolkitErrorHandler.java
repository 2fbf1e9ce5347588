/*
 * Coroutine error step that forwards a Throwable to the stored onError callback. create puts the
 * error into L$0 of a new instance and invokeSuspend takes it from there, so running an instance
 * that did not come from create passes null to onError. invoke chains the two for a caller holding
 * the error and a continuation.
 */
package app.authority;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.milaren.asp.repository.ToolkitV8Repository$getToolkitV8$3",
        f = "ToolkitV8Repository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ToolkitErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    // The error set by create for this run; left null by the constructor.
    public Object L$0;

    public final Function1<Throwable, Unit> onError;

    @Override
    public final Object invokeSuspend(Object $result) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start result is rethrown rather than handed to onError.
        ResultKt.throwOnFailure($result);

        Throwable it = (Throwable) this.L$0;
        Function1<Throwable, Unit> callback = this.onError;

        Throwable error = it;

        callback.invoke(error);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Throwable or the cast throws; the copy runs to its end straight away.
        return ((ToolkitErrorHandler) (Object) this.create((Throwable) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public ToolkitErrorHandler(Function1<? super Throwable, Unit> onError, Continuation<? super ToolkitErrorHandler> completion) {

        super(2, (Continuation) completion);
        this.onError = (Function1<Throwable, Unit>) onError;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ToolkitErrorHandler handler = new ToolkitErrorHandler(this.onError, (Continuation) completion);
        handler.L$0 = value;
        return (Continuation<Unit>) (Continuation) handler;
    }

}
