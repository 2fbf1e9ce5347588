/*
 * Coroutine body for a failed task submission. It logs the shared failure message, then calls the
 * repository's onResult callback with three empty strings if one is set. invoke takes the failure
 * and a continuation, makes a fresh instance through create, and runs invokeSuspend at once. The
 * body never suspends, so it finishes in that single call.
 */
package app.authority;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import logging.Logger2;

@DebugMetadata(c = "com.milaren.asp.repository.SceneFusionRepository$startHandleImg$3", f = "SceneFusionRepository.kt", l = {}, m = "invokeSuspend")
public final class StartHandleImgContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeatureTaskRequest repository;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure result; invoke always passes Unit, so this
        // passes through.
        ResultKt.throwOnFailure(obj);
        Logger2.log(OnFailureLogMessage.INSTANCE);
        Function3 function3 = this.repository.onResult;
        // onResult is optional; when it is null the failure is only logged.
        if (function3 != null) {
            function3.invoke("", "", "");
        }

        return Unit.INSTANCE;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call means separate runs share only the repository reference. The
        // Throwable argument is used only for the cast.
        return ((StartHandleImgContinuation) (Object) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public StartHandleImgContinuation(FeatureTaskRequest repository, Continuation<? super StartHandleImgContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartHandleImgContinuation(this.repository, (Continuation) continuation);
    }
}
