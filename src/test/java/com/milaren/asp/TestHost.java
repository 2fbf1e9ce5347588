package com.milaren.asp;

import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.easy.core.AppConfig;
import com.easy.core.CoreProvider;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.LoginResult;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.featureusage.CipherHelper;
import app.geo.Enums;
import backend.StandInServer;

// What the tests set up before the program's code runs, as Android and the backend would.
public final class TestHost {

    private static StandInServer backend;

    private TestHost() {
    }

    // Robolectric doesn't install the manifest's providers: attach CoreProvider to the application
    // as Android does. Each test is a fresh process, and the provider stores the application
    // and registers its activity stack once.
    public static void attachCoreProvider() {
        AppConfig.Instance.getInstance().application = null;
        AppConfig.Instance.getInstance().activityStack = null;
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.milaren.asp.coreprovider";
        new CoreProvider().attachInfo(RuntimeEnvironment.getApplication(), info);
    }

    // The backend stand-in, started once per test class loader before ApiClient reads its base URL
    // (and the cloud store's upload URL).
    // The client's answer key is hidden and isn't decoded here, so the tests give both sides one.
    public static synchronized StandInServer backend() throws IOException {
        if (backend == null) {
            CipherHelper.cachedKey = "test-answer-key!";
            backend = new StandInServer();
            System.setProperty("asp.baseUrl", backend.start(0));
            System.setProperty("qiniu.uploadUrl", backend.getBaseUrl() + "upload");
        }
        return backend;
    }

    // Runs the main looper until the requests' answers (on OkHttp's threads) have arrived: ~5 s cap.
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    // Signs in to the stand-in by phone and password, as LoginViewModel sends it, and keeps the
    // session's token as the app keeps it.
    public static void signIn(String phone, String password) throws InterruptedException {
        AtomicReference<LoginResult> login = new AtomicReference<>();
        ApiClient.client.signIn(Enums.buildParams(phone, "phoneNum", password, "password").buildSignedParams())
                .enqueue(new NetCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult data) {
                        login.set(data);
                    }

                    @Override
                    public void onError(String code, String message, NetResponseBody<?> response) {
                    }
                });
        waitFor(() -> login.get() != null);
        App.Companion.saveAccessToken(login.get().getToken());
    }
}
