package com.milaren.asp;

import android.content.pm.ProviderInfo;

import com.easy.core.AppConfig;
import com.easy.core.CoreProvider;
import com.google.gson.JsonElement;
import com.milaren.asp.bean.EncodeResponseBody;
import com.google.gson.JsonParser;
import com.milaren.asp.net.ApiClient;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import retrofit2.Call;
import java.util.HashMap;
import java.util.Map;

import app.featureusage.AesDecryptor;
import app.featureusage.CipherHelper;
import backend.StandInServer;

// What the tests set up before the program's code runs, as Android and the backend would.
public final class TestHost {

    private static StandInServer backend;

    private TestHost() {
    }

    // Robolectric doesn't install the manifest's providers: attach CoreProvider to the application
    // as Android does. Each test is a fresh process, and the provider stores the application once.
    public static void attachCoreProvider() {
        AppConfig.Instance.getInstance().application = null;
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.milaren.asp.coreprovider";
        new CoreProvider().attachInfo(RuntimeEnvironment.getApplication(), info);
    }

    // The backend stand-in, started once per test class loader before ApiClient reads its base URL.
    // The client's answer key is hidden and isn't decoded here, so the tests give both sides one.
    public static synchronized StandInServer backend() throws IOException {
        if (backend == null) {
            CipherHelper.cachedKey = "test-answer-key!";
            backend = new StandInServer();
            System.setProperty("asp.baseUrl", backend.start(0));
        }
        return backend;
    }

    // Signs in to the stand-in through the app's own sign-in call and keeps the token, as the
    // login screen does.
    public static void signIn(String phone, String password) throws IOException {
        backend();
        Map<String, String> params = new HashMap<>();
        params.put("phoneNum", phone);
        params.put("password", password);
        App.Companion.saveAccessToken(call(ApiClient.client.signIn(params)).getAsJsonObject().get("token").getAsString());
    }

    // Runs one of the app's own backend calls and answers the decrypted envelope's body.
    public static JsonElement call(Call<EncodeResponseBody> call) throws IOException {
        String answer = AesDecryptor.decrypt(call.execute().body().getData());
        return JsonParser.parseString(answer).getAsJsonObject().get("body");
    }
}
