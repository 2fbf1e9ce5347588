/*
 * Coroutine body that starts the phone-and-password sign-in. invoke builds a fresh instance
 * through create and runs invokeSuspend once. invokeSuspend puts phoneNum, password and the device
 * id into request parameters, signs them, and enqueues the signIn call with a
 * PasswordLoginCallback. It never suspends: the call runs asynchronously and its result arrives
 * later through the callback, which hands off to the success or failure coroutine.
 */
package app.user;

import app.featureusage.DeviceInfo;
import app.geo.Enums;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.milaren.asp.ui.user.LoginViewModel$passWordLogin$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class PasswordLoginCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String phone;
    public final String password;
    public final LoginViewModel viewModel;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // invoke passes only the continuation on to create, then starts the new instance with Unit
        // as its resume value.
        return ((PasswordLoginCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PasswordLoginCoroutine(String phone, String password, LoginViewModel loginViewModel, Continuation<? super PasswordLoginCoroutine> continuation) {
        // The 2 passed to SuspendLambda is the lambda's arity: a scope and a continuation.
        super(2, (Continuation) continuation);
        this.phone = phone;
        this.password = password;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // create copies the captured phone, password and view model into a new instance, so each
        // invocation runs on its own object.
        return (Continuation<Unit>) (Continuation) new PasswordLoginCoroutine(this.phone, this.password, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; on a normal start the value is
        // Unit and this passes.
        ResultKt.throwOnFailure(result);
        PasswordLoginCallback passwordLoginCallback = new PasswordLoginCallback(this.viewModel);
        String phone = this.phone;
        // Throws a NullPointerException if phone or password is null, before any request is built
        // or sent.
        Intrinsics.checkNotNullParameter(phone, "phone");
        String password = this.password;
        Intrinsics.checkNotNullParameter(password, "password");
        PhotoApi photoApi = ApiClient.client;
        RequestParams requestParams = Enums.buildParams(phone, "phoneNum", password, "password");
        // put takes the value then the key, so the device id is sent under deviceNumber.
        requestParams.put(DeviceInfo.getDeviceId(), "deviceNumber");
        photoApi.signIn(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(passwordLoginCallback);
        return Unit.INSTANCE;
    }
}
