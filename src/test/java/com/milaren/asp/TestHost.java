package com.milaren.asp;

import android.content.pm.ProviderInfo;

import com.easy.core.AppConfig;
import com.easy.core.CoreProvider;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import static org.robolectric.Shadows.shadowOf;

import app.featureusage.AesDecryptor;
import app.featureusage.AppPrefsKt;
import app.featureusage.CipherHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.LoginResult;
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
            // Retrofit answers on Android's main thread only when it finds the Dalvik VM; here it
            // would call back on OkHttp's threads, so it is handed the main looper as on a device.
            app.network.HttpClientHolder.client.callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r));
            backend = new StandInServer();
            System.setProperty("asp.baseUrl", backend.start(0));
        }
        return backend;
    }

    // Signs in on the stand-in with a seeded account and stores the token and user as the login
    // screen does; null signs out. Static state outlives a test, so each test says which it needs.
    public static void signIn(String phone, String password) throws IOException {
        backend();
        if (phone == null) {
            App.Companion.saveAccessToken("");
            AppPrefsKt.setUser(null);
            return;
        }
        RequestParams params = new RequestParams();
        params.put(phone, "phoneNum");
        params.put(password, "password");
        EncodeResponseBody answer = ApiClient.client.signIn(params.buildSignedParams()).execute().body();
        NetResponseBody<LoginResult> result = new Gson().fromJson(AesDecryptor.decrypt(answer.getData()),
                new TypeToken<NetResponseBody<LoginResult>>() { }.getType());
        App.Companion.saveAccessToken(result.getBody().getToken());
        AppPrefsKt.setUser(result.getBody().getUser());
    }

    // Runs the main looper until the condition holds (requests answer on OkHttp's threads), ~5 s at
    // most; answers whether it came to hold.
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // the looper's clock moves with the wall clock, so delayed posts come due too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    // Taps a row of a list as a user does: lays the list out on a phone-sized area, clicks the row,
    // or the row's child view with childId (0 for the row), past the app's double-tap guard.
    public static void clickItem(RecyclerView list, int position, int childId) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        View view = childId == 0 ? holder.itemView : holder.itemView.findViewById(childId);
        app.featureusage.DebouncedClickListener.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
