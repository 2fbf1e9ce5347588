/*
 * Coroutine body that accepts a Throwable and does nothing with it. invoke builds a fresh instance
 * and runs invokeSuspend with Unit. invokeSuspend only rethrows a failure result and returns Unit,
 * so the call never suspends.
 */
package scenegraph;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity$updateAiTask$3", f = "SceneFusionResultActivity.kt", l = {}, m = "invokeSuspend")
public final class UpdateAiTaskContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object th, Object continuation) {
        Throwable cause = (Throwable) th;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        // The cast arguments are not kept; the new instance carries only the completion
        // continuation.
        return new UpdateAiTaskContinuation(completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public UpdateAiTaskContinuation(kotlin.coroutines.Continuation<? super UpdateAiTaskContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // create likewise ignores obj, so instances built either way behave the same.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UpdateAiTaskContinuation((kotlin.coroutines.Continuation) continuation);
    }
}
