/*
 * Coroutine error callback for adding a self-added model item in IxlaLorModelActivity: it takes a
 * Throwable, hides the activity's loading dialog and logs the error through NetErrorLogger. invoke
 * builds a fresh instance through create, which stores the Throwable in error, then runs
 * invokeSuspend once. The body has no suspension points, so it returns Unit in that single call.
 */
package ixlalor;

import com.milaren.asp.net.NetErrorLogger;
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.milaren.asp.ui.ixlalor.IxlaLorModelActivity$addSelfModelItem$3", f = "IxlaLorModelActivity.kt", l = {}, m = "invokeSuspend")
public final class AddSelfModelErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create before invokeSuspend runs. It holds the Throwable passed to invoke, typed as
    // Object.
    public Object error;
    public final IxlaLorModelActivity activity;

    public AddSelfModelErrorHandler(IxlaLorModelActivity ixlaLorModelActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = ixlaLorModelActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        AddSelfModelErrorHandler addSelfModelErrorHandler = new AddSelfModelErrorHandler(this.activity, continuation);
        addSelfModelErrorHandler.error = obj;
        return addSelfModelErrorHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object throwable, Object continuation) {
        return ((AddSelfModelErrorHandler) create((Throwable) throwable, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result; invoke always passes Unit.INSTANCE,
        // so nothing is thrown on that path.
        ResultKt.throwOnFailure(obj);
        Throwable throwable = (Throwable) this.error;
        // The dialog is hidden first, then the error is logged, so the screen no longer shows
        // loading after the failed add.
        this.activity.getLoadingDialog().dismiss();
        NetErrorLogger.log(throwable);
        return Unit.INSTANCE;
    }
}
