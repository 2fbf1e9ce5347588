/*
 * Coroutine error callback for deleting a self-added model item. It receives a Throwable and logs
 * it through NetErrorLogger without touching any UI or activity state. invoke makes a new instance
 * through create that holds the Throwable, then runs its body once without suspending.
 */
package ixlalor;

import com.milaren.asp.net.NetErrorLogger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.milaren.asp.ui.ixlalor.IxlaLorModelActivity$deleteSelfModelItem$3", f = "IxlaLorModelActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteItemErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the Throwable and is set only by create.
    public Object error;

    // Takes only a continuation because the handler captures nothing. DeleteItemDialogClick
    // constructs it with null.
    public DeleteItemErrorHandler(Continuation continuation) {
        super(2, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        DeleteItemErrorHandler deleteItemErrorHandler = new DeleteItemErrorHandler(continuation);
        deleteItemErrorHandler.error = obj;
        return deleteItemErrorHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object throwable, Object continuation) {
        return ((DeleteItemErrorHandler) create((Throwable) throwable, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Logging is the only effect, so a failed delete leaves no UI change from this handler.
        NetErrorLogger.log((Throwable) this.error);
        return Unit.INSTANCE;
    }
}
