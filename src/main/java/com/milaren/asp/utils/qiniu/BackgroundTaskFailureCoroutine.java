/*
 * Suspend lambda whose body logs the background-task failure message through Logger2 and completes
 * with Unit, with no suspension point.
 */
package com.milaren.asp.utils.qiniu;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import logging.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * 转后台任务执行失败时输出日志的挂起lambda
 *
 */
@DebugMetadata(c = "com.milaren.asp.utils.qiniu.RemoveBgUtilsNewV2$mLoadingView$2$1$2$3", f = "RemoveBgUtilsNewV2.kt", l = {}, m = "invokeSuspend")
public final class BackgroundTaskFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public BackgroundTaskFailureCoroutine(Continuation<? super BackgroundTaskFailureCoroutine> continuation) {
        // Arity 2 matches the Function2 this class implements.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the log line runs only on a normal start.
        ResultKt.throwOnFailure(obj);
        // Passes the shared message object rather than a built string.
        Logger2.logLazy(BackgroundTaskFailureLog.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BackgroundTaskFailureCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Throwable th = (Throwable) obj;
        Continuation continuation = (Continuation) obj2;
        // Each invoke builds a fresh instance on the given continuation and runs its body at once
        // with Unit, so the log happens synchronously in the caller.
        BackgroundTaskFailureCoroutine coroutine = new BackgroundTaskFailureCoroutine(continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
