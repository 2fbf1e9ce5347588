/*
 * A two-argument suspend block that takes a throwable and a continuation; each invoke builds a
 * fresh instance through create and runs invokeSuspend, which returns Unit.
 */
package app.ui.listeners;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

// Error handler of the delete request; it does nothing with the error.
@DebugMetadata(c = "com.milaren.asp.ui.index.BackgroundTasksActivity$deleteTasks$3", f = "BackgroundTasksActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteTasksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public DeleteTasksCoroutine(Continuation<? super DeleteTasksCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // When reached through invoke the argument is Unit, so this check passes and the throwable
        // given to invoke is never used.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteTasksCoroutine) (Object) create((Throwable) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; the new instance keeps only the continuation.
        return (Continuation<Unit>) (Continuation) new DeleteTasksCoroutine((Continuation) continuation);
    }
}
