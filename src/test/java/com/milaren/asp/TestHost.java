package com.milaren.asp;

import android.content.pm.ProviderInfo;

import com.easy.core.AppConfig;
import com.easy.core.CoreProvider;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import app.featureusage.CipherHelper;
import backend.StandInServer;

// What the tests set up before the program's code runs, as Android and the backend would.
public final class TestHost {

    private static StandInServer backend;

    private TestHost() {
    }

    // Robolectric doesn't install the manifest's providers: attach CoreProvider to the application
    // as Android does. Each test is a fresh process, and the provider stores the application and
    // its activity stack once.
    public static void attachCoreProvider() {
        AppConfig.Instance.getInstance().application = null;
        AppConfig.Instance.getInstance().activityStack = null;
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

    // The stand-in's DNS-over-HTTPS address; its certificate is the stand-in's own, so HTTPS
    // connections trust it from here on.
    public static synchronized String dnsOverHttps() throws IOException {
        String url = backend().startDoh();
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(backend.dohTls().getSocketFactory());
        return url;
    }
}
