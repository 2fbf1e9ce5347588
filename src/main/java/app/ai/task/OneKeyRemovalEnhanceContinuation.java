/*
 * Wraps a plain action as a two-argument Kotlin suspend lambda that runs the action once and
 * finishes without suspending. invoke builds a fresh copy through create with the given
 * continuation, then drives invokeSuspend with Unit.
 */
package app.ai.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.milaren.asp.utils.qiniu.OneKeyBeautifyTask$oneKeyRemovalEnhance$3", f = "OneKeyBeautifyTask.kt", l = {}, m = "invokeSuspend")
public final class OneKeyRemovalEnhanceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> action;

    public OneKeyRemovalEnhanceContinuation(Function0<Unit> action, Continuation<? super OneKeyRemovalEnhanceContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call returns a new instance that shares the same action, so one lambda can start
        // several coroutines.
        return (Continuation<Unit>) (Continuation) new OneKeyRemovalEnhanceContinuation(this.action, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Throwable, so it must be null or a Throwable; apart from
        // that cast it is unused.
        OneKeyRemovalEnhanceContinuation oneKeyRemovalEnhanceContinuation = (OneKeyRemovalEnhanceContinuation) (Object) create((Throwable) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return oneKeyRemovalEnhanceContinuation.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here and the action is skipped.
        ResultKt.throwOnFailure(result);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
