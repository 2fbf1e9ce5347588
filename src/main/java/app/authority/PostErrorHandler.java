/*
 * Suspend function used as the error handler of a post request. invoke receives a Throwable and a
 * Continuation, and create builds a fresh instance holding that Throwable. invokeSuspend then
 * shows the throwable's message as a toast. A null message shows nothing, and the handler never
 * suspends and returns Unit.
 */
package app.authority;

import app.screen.ToastUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.milaren.asp.repository.PostSimilarItemRepository$postData$4", f = "PostSimilarItemRepository.kt", l = {}, m = "invokeSuspend")
public final class PostErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set only by create; invokeSuspend casts it to Throwable, so create must receive a Throwable.
    public Object exception;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the stored exception is
        // read.
        ResultKt.throwOnFailure(obj);
        String message = ((Throwable) this.exception).getMessage();
        if (message != null) {
            ToastUtil.show(message);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create instead of reusing this one, so separate
        // calls never share the exception field.
        return ((PostErrorHandler) (Object) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PostErrorHandler(Continuation<? super PostErrorHandler> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        PostErrorHandler error = new PostErrorHandler((Continuation) continuation);
        error.exception = value;
        return (Continuation<Unit>) (Continuation) error;
    }
}
