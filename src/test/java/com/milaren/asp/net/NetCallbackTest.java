package com.milaren.asp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.response.LoginResult;
import com.milaren.asp.response.VersionInfo;
import com.milaren.asp.ui.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

import app.geo.Enums;

// Requests made as the screens make them (ApiClient.client + RequestParams' signed map + a
// NetCallback) to the backend stand-in; the answers reach the callbacks on the main thread.
@RunWith(RobolectricTestRunner.class)
public class NetCallbackTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        App.Companion.saveAccessToken("");
    }

    @Test
    public void answerComputedFromTheRequestReachesOnSuccess() throws Exception {
        AtomicReference<VersionInfo> got = new AtomicReference<>();
        ApiClient.client.getAppByVersion(Enums.buildParams("0.9.0", "version", "android", "type").buildSignedParams())
                .enqueue(new NetCallback<VersionInfo>() {
                    @Override
                    public void onSuccess(VersionInfo data) {
                        got.set(data);
                    }

                    @Override
                    public void onError(String code, String message, NetResponseBody<?> response) {
                    }
                });
        TestHost.waitFor(() -> got.get() != null);

        assertEquals("1.0.0", got.get().getNewVersion());
        assertEquals(TestHost.backend().getBaseUrl() + "static/release.apk", got.get().getUrl());
    }

    @Test
    public void failedAnswerReachesOnErrorWithTheServersCode() throws Exception {
        AtomicReference<String> error = new AtomicReference<>();
        AtomicReference<LoginResult> success = new AtomicReference<>();
        RequestParams params = Enums.buildParams("13800000001", "phoneNum", "wrong-password", "password");
        ApiClient.client.signIn(params.buildSignedParams()).enqueue(new NetCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult data) {
                success.set(data);
            }

            @Override
            public void onError(String code, String message, NetResponseBody<?> response) {
                error.set(code + " " + message);
            }
        });
        TestHost.waitFor(() -> error.get() != null);

        assertEquals("500 密码错误", error.get());
        assertNull(success.get());
    }

    @Test
    public void expiredSessionClearsTheTokenAndOpensLogin() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        App.Companion.saveAccessToken("a-token-the-backend-never-issued");
        AtomicReference<String> error = new AtomicReference<>();
        ApiClient.client.getPhotoUserInfo(new RequestParams().buildSignedParams()).enqueue(new NetCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String code, String message, NetResponseBody<?> response) {
                error.set(code);
            }
        });
        ShadowActivity shadow = shadowOf(screen);
        TestHost.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(69704, started.requestCode);
        assertEquals("", App.accessToken);
        assertNull(error.get());
    }
}
