/*
 * A Kotlin suspend lambda with two parameters which, when run, only logs a fixed failure message
 * through Logger2 and returns Unit. invoke builds a fresh instance with the given continuation and
 * runs invokeSuspend on it directly. The first argument is cast to Throwable but not otherwise
 * used. create likewise builds a new instance, so each start gets its own state.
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
import kotlin.jvm.internal.Lambda;
import logging.Logger2;

@DebugMetadata(c = "com.milaren.asp.utils.qiniu.ExquisiteUtils12$doExquisite$1$1$3", f = "ExquisiteUtils12.kt", l = {}, m = "invokeSuspend")
public final class ExquisiteFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public ExquisiteFailureCoroutine(Continuation<? super ExquisiteFailureCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver object is discarded because the lambda captures nothing, and only the
        // continuation is carried over.
        return (Continuation<Unit>) (Continuation) new ExquisiteFailureCoroutine((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Throwable th = (Throwable) obj;
        Continuation<? super ExquisiteFailureCoroutine> continuation = (Continuation) obj2;
        return new ExquisiteFailureCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows when the resume value is a failure result, so in that case nothing is
        // logged.
        ResultKt.throwOnFailure(obj);
        Logger2.log(FailureLogSupplier.INSTANCE);
        return Unit.INSTANCE;
    }

    // Fixed log text, stating that the background task failed, which invokeSuspend passes to
    // Logger2.
    public static final class FailureLogSupplier extends Lambda<Object> implements Function0<Object> {
        public static final FailureLogSupplier INSTANCE = new FailureLogSupplier();

        public FailureLogSupplier() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return "转后台任务执行失败";
        }
    }
}
