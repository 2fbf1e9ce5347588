/*
 * A coroutine body that, when run, calls the onPollingTimeout callback of the captured
 * PlanTaskUtils if one is set. It never suspends: invokeSuspend rethrows a failed incoming result
 * and otherwise returns Unit at once.
 */
package app.ai.task;

import com.milaren.asp.utils.qiniu.PlanTaskUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.milaren.asp.utils.qiniu.PlanTaskUtils$notifyPollingTimeout$1", f = "PlanTaskUtils.kt", l = {}, m = "invokeSuspend")
public final class NotifyPollingTimeoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlanTaskUtils task;

    public NotifyPollingTimeoutCoroutine(PlanTaskUtils task, Continuation<? super NotifyPollingTimeoutCoroutine> completion) {
        super(2, (Continuation) completion);
        this.task = task;
    }

    @Override
    public final Object invoke(Object value, Object other) {
        // invoke builds a fresh copy through create with the given scope and continuation and runs
        // it immediately, so each launch works on its own instance.
        return ((NotifyPollingTimeoutCoroutine) (Object) create((CoroutineScope) value, (Continuation) other)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the PlanTaskUtils reference is carried into the copy; the scope argument is
        // ignored.
        return (Continuation<Unit>) (Continuation) new NotifyPollingTimeoutCoroutine(this.task, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Function0<Unit> function0 = this.task.onPollingTimeout;
        if (function0 != null) {
            function0.invoke();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
