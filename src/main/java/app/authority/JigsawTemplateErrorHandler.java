/*
 * Coroutine error step that takes a Throwable and hands it to the stored onError. create stores
 * the error in L$0 of a new instance, and invokeSuspend reads it back from there and calls onError
 * once, so an instance must come from create before it runs. invoke joins both steps for a caller
 * that supplies the error and a continuation.
 */
package app.authority;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.milaren.asp.repository.JigsawTemplateRepository$requestTemple2$4",
        f = "JigsawTemplateRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class JigsawTemplateErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1<Throwable, Unit> onError;

    // Holds the Throwable given to create; it stays null on an instance made only by the
    // constructor.
    public Object L$0;

    @Override
    public final Object invokeSuspend(Object $result) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start result is rethrown here instead of reaching onError.
        ResultKt.throwOnFailure($result);

        Throwable it = (Throwable) this.L$0;
        Function1<Throwable, Unit> callback = this.onError;

        Throwable error = it;

        callback.invoke(error);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Throwable or the cast throws; the copy made by create runs to the end
        // immediately.
        return ((JigsawTemplateErrorHandler) (Object) this.create((Throwable) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public JigsawTemplateErrorHandler(Function1<? super Throwable, Unit> onError, Continuation<? super JigsawTemplateErrorHandler> completion) {

        super(2, (Continuation) completion);
        this.onError = (Function1<Throwable, Unit>) onError;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        JigsawTemplateErrorHandler handler = new JigsawTemplateErrorHandler(this.onError, (Continuation) completion);
        handler.L$0 = value;
        return (Continuation<Unit>) (Continuation) handler;
    }

}
