/*
 * Wraps an error callback as a two-argument suspend lambda, so a coroutine can hand it a
 * Throwable. invoke calls create, which builds a fresh instance carrying the same onError and the
 * given error, then runs invokeSuspend on that instance. invokeSuspend rethrows a failed resume
 * result; otherwise it passes the stored error to onError and completes without suspending.
 */
package ixlalor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.milaren.asp.ui.ixlalor.IxlaLorModelActivity$requestPageModelItems$3", f = "IxlaLorModelActivity.kt", l = {}, m = "invokeSuspend")
public final class ModelListErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create on the new instance, before invokeSuspend reads it; an instance made only
    // by the constructor has it null.
    public Object error;
    public final Function1<Throwable, Unit> onError;

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the continuation was resumed with a failure, so onError runs only on a
        // normal resume.
        ResultKt.throwOnFailure($result);
        this.onError.invoke((Throwable) this.error);
        return Unit.INSTANCE;
    }

    public ModelListErrorContinuation(Function1<? super Throwable, Unit> function1, Continuation<? super ModelListErrorContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.onError = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ModelListErrorContinuation modelListErrorContinuation = new ModelListErrorContinuation(this.onError, (Continuation) continuation);
        modelListErrorContinuation.error = obj;
        return (Continuation<Unit>) (Continuation) modelListErrorContinuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call works on a new instance, so separate calls never share the error field.
        return ((ModelListErrorContinuation) (Object) create((Throwable) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
