/*
 * Base view model for phone verification by SMS code and for finishing a login. sendCode requests
 * a code, then starts a 60-second countdown that blocks further requests and shows the remaining
 * seconds on the button. It also counts requests per phone per day, and onSendCodeClick stops
 * sending once that count passes 6. handleLogin takes the server's login result and stores the
 * token and user. It then uploads the push device token, registers LoginSuccessHandler on the
 * feature map and loads the user profile. onDestroy stops the timer.
 */
package app.user;

import android.app.Application;
import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.authority.FindAuthorityRepository;
import app.authority.PointsCallback;
import app.featureusage.AppPrefsKt;
import android.text.TextUtils;
import com.easy.core.AppConfig;
import com.milaren.asp.App;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.ApiRequests;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.ReportDeviceTokenLog;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.LoginResult;
import com.milaren.asp.response.Operation;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import prefs.PreferenceStore;
import ui.base.BaseViewModel;

public abstract class PhoneVerifyViewModel extends BaseViewModel {

    public final MutableLiveData<String> phone = new MutableLiveData<>("");
    public final MutableLiveData<String> tipText = new MutableLiveData<>();
    public final MutableLiveData<String> codeText = new MutableLiveData<>("");
    public final MutableLiveData<String> codeButtonText = new MutableLiveData<>("获取验证码");

    /**
     * Cleared when a code is sent successfully and set again only when the countdown finishes;
     * sendCode refuses to send while it is false.
     */
    public boolean canSendCode = true;

    /**
     * Set to true instead of sending when the day's request count exceeds 6, and set back to false
     * whenever a send goes ahead.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    /**
     * Must be set before handleLogin, or the LoginSuccessHandler observer is never registered.
     */
    public LifecycleOwner lifecycleOwner2;

    /**
     * Runs 60 000 ms in total with a tick every 1000 ms; it is set to null in onDestroy, so each
     * use checks for null.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onFinish() {
            PhoneVerifyViewModel authViewModel = PhoneVerifyViewModel.this;
            authViewModel.canSendCode = true;
            authViewModel.codeButtonText.postValue("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies before the division; for example, 59 400 ms left shows 59 seconds.
            int seconds = (int) millisUntilFinished / 1000;
            PhoneVerifyViewModel.this.codeButtonText.postValue(seconds + "秒后可重新获取");
        }
    };

    public final void handleLogin(LoginResult response) {
        App app;
        Intrinsics.checkNotNullParameter(response, "response");

        App.Companion companion = App.Companion;

        String token = response.getToken();
        // Throws if the login response carries no token, before anything is stored.
        Intrinsics.checkNotNullExpressionValue(token, "getToken(...)");

        companion.getClass();
        App.Companion.saveAccessToken(token);

        AppPrefsKt.setUser(response.getUser());

        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        AppConfig appConfig = AppConfig.instance;
        Intrinsics.checkNotNull(appConfig);
        Application application = appConfig.getApplication();

        // The alias is bound only when the application object is the App class.
        if (application instanceof App) {
            app = (App) application;
        } else {
            app = null;
        }
        if (app != null) {
            app.bindUmengPushAlias();
        }

        String deviceToken = AppPrefsKt.getUmengDeviceToken();
        // The upload happens only when a device token is stored; an empty token logs
        // SkipUploadMessage instead.
        boolean isNotEmpty = deviceToken.length() > 0;
        if (isNotEmpty) {
            String deviceToken2 = deviceToken;
            DeviceTokenCallback apiResponseCallback = new DeviceTokenCallback();
            App.Companion.getClass();

            // Without an access token the upload is skipped and only logged.
            boolean noAccessToken;
            if (App.accessToken.length() == 0) {
                noAccessToken = true;
            } else {
                noAccessToken = false;
            }
            if (noAccessToken) {
                Logger2.logLazy(new ReportDeviceTokenLog(deviceToken2));
            } else {
                PhotoApi api = ApiClient.client;
                RequestParams params = new RequestParams();
                params.put(deviceToken2, "deviceToken");
                // Sent asynchronously; DeviceTokenCallback only logs the outcome.
                api.uploadUmengDeviceToken(params.buildSignedParams())
                        .enqueue(apiResponseCallback);
            }
        } else {
            Logger2.logLazy(SkipUploadMessage.INSTANCE);
        }

        LifecycleOwner lifecycleOwner = this.lifecycleOwner2;
        if (lifecycleOwner != null) {
            FindAuthorityRepository.INSTANCE.getClass();
            // A new wrapper and a new handler are created on each call.
            FindAuthorityRepository.featureMapState.observe(
                    lifecycleOwner,
                    new ObserverWrapper(new LoginSuccessHandler(this))
            );
        }

        // The authority refresh and the profile request run only with a non-empty access token;
        // the success and error callbacks passed here do nothing.
        boolean isLogin = App.accessToken.length() > 0;
        if (isLogin) {
            FindAuthorityRepository.INSTANCE.getClass();
            FindAuthorityRepository.refreshAuthority();

            NoopStringHandler noopStringHandler = NoopStringHandler.INSTANCE;
            NoopAction emptyCallback = NoopAction.INSTANCE;

            String text = "加载 积分总额  ";
            Logger2.log(text, "UsePermissions");

            PointsCallback apiResponseCallback2 = new PointsCallback(emptyCallback, noopStringHandler);
            PhotoApi api = ApiClient.client;
            RequestParams params = new RequestParams();
            params.put("", "appLocale");
            api.getUserProfile(params.buildSignedParams())
                    .enqueue(apiResponseCallback2);
        }
    }

    public final void onSendCodeClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");

        String PhoneNumber = phone.getValue();
        if (!TextUtils.isEmpty(PhoneNumber)) {
            String pn = PhoneNumber;
            Intrinsics.checkNotNull(pn);
            // Example: a count of 6 still sends, while 7 or more sets loading to true and sends
            // nothing. An empty phone does neither.
            if (AppPrefsKt.getCodeNum(pn) > 6) {
                loading.setValue(true);
            } else {
                sendCode();
            }
        }
    }

    public final void sendCode() {
        // Ignored, with a debug log, while the countdown runs.
        if (!canSendCode) {
            Logger2.debugLazy(CountingDownMessage.INSTANCE);
            return;
        }
        String PhoneNumber = phone.getValue();
        if (TextUtils.isEmpty(PhoneNumber)) {
            return;
        }
        loading.setValue(false);

        String pn = PhoneNumber;
        Intrinsics.checkNotNull(pn);

        // The countdown starts and the daily count rises only on success, so a failed request can
        // be retried at once and is not counted.
        ApiRequests.requestPhoneCode(0, new NetCallback<Operation>() {
                    @Override
                    public final void onError(String code, String message, NetResponseBody<?> netResponseBody) {
                        showMessage(message);
                    }

                    @Override
                    public final void onSuccess(Operation data) {
                        Operation operate = data;
                        CountDownTimer countDownTimer = PhoneVerifyViewModel.this.countDownTimer;
                        // Null once onDestroy has run.
                        if (countDownTimer != null) {
                            countDownTimer.start();
                        }
                        PhoneVerifyViewModel.this.canSendCode = false;

                        Intrinsics.checkNotNullParameter(pn, "phone");
                        // Today's date as yyyy-MM-dd in Locale.US, so the digits stay ASCII. It
                        // ends the preference key "GetCodeNum" + phone + date, giving a separate
                        // count for each phone and day.
                        String item = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Long.valueOf(System.currentTimeMillis()));

                        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;

                        if (AppConfig.instance == null) {
                            synchronized (AppConfig.class) {
                                if (AppConfig.instance == null) {
                                    AppConfig.instance = new AppConfig();
                                }
                                Unit unit = Unit.INSTANCE;
                            }
                        }

                        // Count today's code requests for this phone number.
                        preferenceStore.put(AppConfig.instance.getApplication().getApplicationContext(),
                                "GetCodeNum" + pn + item, AppPrefsKt.getCodeNum(pn) + 1);
                    }
                },
                PhoneNumber);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        // Cancelling stops further ticks from posting to the button; setting both fields to null
        // releases the timer and the lifecycle owner.
        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        this.countDownTimer = null;
        this.lifecycleOwner2 = null;
    }
}
