package com.milaren.asp;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.easy.core.AppConfig;
import com.easy.core.CoreProvider;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.LoginResult;
import com.google.gson.JsonElement;
import com.milaren.asp.bean.EncodeResponseBody;
import com.google.gson.JsonParser;
import com.milaren.asp.net.ApiClient;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import dialog.MessageDialog;

import app.featureusage.AppPrefsKt;
import retrofit2.Call;
import java.util.HashMap;
import java.util.Map;

import app.featureusage.AesDecryptor;
import app.featureusage.CipherHelper;
import app.geo.Enums;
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
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.LoginResult;
import retrofit2.Call;
import com.milaren.asp.bean.EncodeResponseBody;

// What the tests set up before the program's code runs, as Android and the backend would.
public final class TestHost {

    private static StandInServer backend;

    private TestHost() {
    }

    // Robolectric doesn't install the manifest's providers: attach CoreProvider to the application
    // as Android does. Each test is a fresh process, and the provider stores the application
    // and registers its activity stack once.
    // as Android does. Each test is a fresh process, and the provider stores the application and
    // the activity tracker once.
    // as Android does. Each test is a fresh process, and the provider stores the application and
    // registers its activity stack once.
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
            // Retrofit answers on Android's main thread only when it finds the Dalvik VM; here it
            // would call back on OkHttp's threads, so it is handed the main looper as on a device.
            app.network.HttpClientHolder.client.callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r));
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
    // A session as the sign-in screen leaves it: the stand-in's signIn answer decoded by the
    // client's own callback, its token and user stored. Returns the signed-in user.
    public static LoginResult.UserInfo signIn(String phone, String password) throws IOException {
        backend();
        Call<EncodeResponseBody> call = ApiClient.client.signIn(
                Enums.buildParams(phone, "phoneNum", password, "password").buildSignedParams());
        LoginResult[] result = new LoginResult[1];
        new NetCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult data) {
                result[0] = data;
            }

            @Override
            public void onError(String code, String message, NetResponseBody<?> body) {
                throw new AssertionError(code + " " + message);
            }
        }.onResponse(call, call.execute());
        App.Companion.saveAccessToken(result[0].getToken());
        AppPrefsKt.setUser(result[0].getUser());
        return result[0].getUser();
    }

    // Lets the main looper run (answers come back on it from OkHttp's threads) until done holds,
    // for at most about five seconds.
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Taps the confirm button of the MessageDialog the screen shows.
    public static void confirmDialog(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog) {
                fragment.requireView().findViewById(com.milaren.asp.R.id.tv_determine).performClick();
            }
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
    // The activity's fragment of the type once it shows, as the main looper and the backend's
    // answers bring it (about 5 s at most), or null.
    public static <T extends Fragment> T shownFragment(FragmentActivity activity, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.isVisible()) return type.cast(fragment);
            }
            Thread.sleep(50);
        }
        return null;
    }
}
