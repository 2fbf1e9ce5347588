/*
 * Main-thread coroutine that PasswordLoginCallback launches after a successful sign-in; it passes
 * the received LoginResult to LoginViewModel.handleLogin. Like the failure coroutine, it completes
 * in one pass of invokeSuspend without suspending. create captures the result and view model again
 * in a new instance.
 */
package app.user;

import com.milaren.asp.response.LoginResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.milaren.asp.ui.user.LoginViewModel$passWordLogin$1$1$onSuccess$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class PasswordLoginSuccessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The result as delivered by the network callback; it is checked for null before use.
    public final LoginResult loginResult;
    public final LoginViewModel viewModel;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((PasswordLoginSuccessCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PasswordLoginSuccessCoroutine(LoginResult loginResult, LoginViewModel loginViewModel, Continuation<? super PasswordLoginSuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.loginResult = loginResult;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the same result and view model, so re-invoking the coroutine handles the same
        // login again.
        return (Continuation<Unit>) (Continuation) new PasswordLoginSuccessCoroutine(this.loginResult, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine was resumed with a failure rather than Unit.
        ResultKt.throwOnFailure(result);
        LoginResult loginResult = this.loginResult;
        // With a null result the coroutine simply ends: handleLogin is not called and no loading
        // state is changed here.
        if (loginResult != null) {
            this.viewModel.handleLogin(loginResult);
        }
        return Unit.INSTANCE;
    }
}
