/*
 * Main-thread coroutine that PasswordLoginCallback launches when sign-in fails; its only effect is
 * to turn off the LoginViewModel's loading state. invoke creates a copy through create and runs
 * invokeSuspend directly. That call finishes in one step and never suspends.
 */
package app.user;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.milaren.asp.ui.user.LoginViewModel$passWordLogin$1$1$onFailure$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class PasswordLoginFailureCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LoginViewModel viewModel;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((PasswordLoginFailureCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PasswordLoginFailureCoroutine(LoginViewModel loginViewModel, Continuation<? super PasswordLoginFailureCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The new instance carries the same view model, so every run acts on the LoginViewModel
        // captured when the callback was built.
        return (Continuation<Unit>) (Continuation) new PasswordLoginFailureCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine was resumed with a failure instead of Unit.
        ResultKt.throwOnFailure(result);
        // By this point the callback has already shown the error message, so a failed login shows
        // the message first and then clears loading.
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
