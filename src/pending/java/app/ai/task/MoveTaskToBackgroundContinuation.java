/*
 * Runs as a two-argument coroutine lambda that marks the shared utility object ready and then
 * passes a fixed failure message to an optional callback. Each invoke builds a fresh instance
 * through create, which copies the same utility and callback references, and runs the body once.
 */
package app.ai.task;

import com.milaren.asp.utils.qiniu.IxlaLorGenerateUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.milaren.asp.utils.qiniu.IxlaLorGenerateUtils$moveTaskToBackground$3", f = "IxlaLorGenerateUtils.kt", l = {}, m = "invokeSuspend")
public final class MoveTaskToBackgroundContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<String, Unit> callback;
    public final IxlaLorGenerateUtils utils;

    public MoveTaskToBackgroundContinuation(IxlaLorGenerateUtils ixlaLorGenerateUtils, Function1<? super String, Unit> function1, Continuation<? super MoveTaskToBackgroundContinuation> continuation) {
        // Arity 2 matches the two arguments taken by invoke, the first value and the continuation.
        super(2, (Continuation) continuation);
        this.utils = ixlaLorGenerateUtils;
        this.callback = (Function1<String, Unit>) function1;
    }

    // The first argument is ignored, so the new instance depends only on the stored utility and
    // callback.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new MoveTaskToBackgroundContinuation(this.utils, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Throwable, so only a Throwable or null may be passed.
        return ((MoveTaskToBackgroundContinuation) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result. Otherwise the body runs once with no suspension point.
        ResultKt.throwOnFailure(result);
        // The flag is set before the callback runs, so the callback already sees the utility as
        // ready.
        this.utils.ready = true;
        Function1<String, Unit> function1 = this.callback;
        // With a null callback, the flag is still set and no message is sent.
        if (function1 != null) {
            function1.invoke("AI后台任务状态更新失败");
        }
        return Unit.INSTANCE;
    }
}
