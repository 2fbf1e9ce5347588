/*
 * Result callback for the sign-in request that PasswordLoginCoroutine enqueues. Both outcomes move
 * onto a main-dispatcher coroutine, so LoginViewModel is touched on the main thread. On failure
 * the message is shown first and then PasswordLoginFailureCoroutine runs; on success
 * PasswordLoginSuccessCoroutine receives the LoginResult.
 */
package app.user;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.LoginResult;

public final class PasswordLoginCallback extends NetCallback<LoginResult> {
    public final LoginViewModel viewModel;

    public PasswordLoginCallback(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void onError(String errCode, String message, NetResponseBody<?> netResponseBody) {
        showMessage(message);
        // Each launch builds a fresh CoroutineScope with no parent Job, so these coroutines are
        // not cancelled along with the view model.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PasswordLoginFailureCoroutine(this.viewModel, null));
    }

    @Override
    public final void onSuccess(LoginResult loginResult) {
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PasswordLoginSuccessCoroutine(loginResult, this.viewModel, null));
    }
}
