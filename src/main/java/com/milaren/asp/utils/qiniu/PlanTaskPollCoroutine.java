/*
 * Suspend lambda that runs the onPollTask hook of its PlanTaskUtils once, if set, and completes
 * with Unit without suspending.
 */
package com.milaren.asp.utils.qiniu;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.milaren.asp.utils.qiniu.PlanTaskUtils$pollTask$2", f = "PlanTaskUtils.kt", l = {}, m = "invokeSuspend")
public final class PlanTaskPollCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The hook is read when the body runs, so a hook replaced before execution is the one called.
    public final PlanTaskUtils this$0;

    public PlanTaskPollCoroutine(PlanTaskUtils planTaskUtils, Continuation<? super PlanTaskPollCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = planTaskUtils;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create builds a fresh instance over the same PlanTaskUtils.
        return (Continuation<Unit>) (Continuation) new PlanTaskPollCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Goes through create, then runs the body at once with Unit as the resume value.
        return ((PlanTaskPollCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the hook runs.
        ResultKt.throwOnFailure(obj);
        Function0<Unit> onPollTask = this.this$0.onPollTask;
        if (onPollTask != null) {
            onPollTask.invoke();
        }
        return Unit.INSTANCE;
    }
}
