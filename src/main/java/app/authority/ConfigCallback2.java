/*
 * Applies the basic-config response to app state. onSuccess walks each config item and matches its
 * code against a fixed set of keys. It writes the item's name into static fields of
 * FindAuthorityRepository or into the LaunchScreenAd preference, and for expire_alert_days it also
 * launches a background coroutine. After the loop it posts true to
 * FindAuthorityRepository.userLoadedState, so observers of that value are told only once every
 * item has been applied. onError only logs through EmptyStringSupplier and leaves every static
 * field as it was.
 */
package app.authority;

import android.content.Context;
import com.easy.core.AppConfig;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import model.FindBasicConfigList;
import model.FindBasicConfigListV2;
import app.format2.ActivityUtil;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import logging.Logger2;
import prefs.PreferenceStore;

public final class ConfigCallback2 extends NetCallback<FindBasicConfigListV2> {

    @Override
    public void onError(String code, String msg, NetResponseBody<?> netResponseBody) {
        Logger2.log(EmptyStringSupplier.INSTANCE);
    }

    @Override
    public void onSuccess(FindBasicConfigListV2 config) {
        if (config != null) {
            String adData;
            // invalidIndex is reset to -1 before the loop, so a response without the
            // ui_member_buy_div_show_after_days item ends with -1 instead of keeping a value from
            // an earlier response.
            FindAuthorityRepository.invalidIndex = -1;
            for (FindBasicConfigList item : config.getList()) {
                if (Intrinsics.areEqual((Object) item.getCode(), (Object) "launch_screen")) {
                    adData = item.getName();
                    Intrinsics.checkNotNullParameter(adData, "ad");
                    // Lazily creates the AppConfig singleton with double-checked locking; the
                    // second null test inside the lock stops two threads that both saw null from
                    // each creating an instance.
                    if (AppConfig.instance == null) {
                        synchronized (AppConfig.class) {
                            if (AppConfig.instance == null) {
                                AppConfig.instance = new AppConfig();
                            }
                        }
                    }
                    AppConfig appConfig = AppConfig.instance;
                    Context applicationContext = appConfig.getApplication().getApplicationContext();
                    // The raw name of the launch_screen item is stored unchanged under the
                    // LaunchScreenAd key, using the application context so no screen is held.
                    PreferenceStore.INSTANCE.put(applicationContext, "LaunchScreenAd", adData);
                } else if (Intrinsics.areEqual((Object) item.getCode(), (Object) "ai_img_flag")) {
                    // These flags are true only for the exact string "1"; "0", "true", "01" or
                    // null all give false.
                    FindAuthorityRepository.overrideEnabled = Intrinsics.areEqual((Object) item.getName(), (Object) "1");
                } else if (Intrinsics.areEqual((Object) item.getCode(), (Object) "ui_filter_jew_tab_first")) {
                    FindAuthorityRepository.configLoaded = Intrinsics.areEqual((Object) item.getName(), (Object) "1");
                } else if (Intrinsics.areEqual((Object) item.getCode(), (Object) "sw_assist2_gift_vip")) {
                    FindAuthorityRepository.giftVipEnabled = Intrinsics.areEqual(item.getName(), "1");
                } else if (Intrinsics.areEqual((Object) item.getCode(), (Object) "trial_day_pics")) {
                    // Integer.parseInt throws NumberFormatException on a null or non-numeric name.
                    // The exception then leaves onSuccess before later items are applied and
                    // before userLoadedState is posted.
                    FindAuthorityRepository.defaultRetryCount = Integer.parseInt(item.getName());
                } else if (Intrinsics.areEqual((Object) item.getCode(), (Object) "ui_member_buy_div_show_after_days")) {
                    // 取值无效或小于 -1 时按 -1 处理
                    int defaultIndex = -1;
                    // Example: "3" gives 3 and "-1" gives -1. "-5" is below -1 and is turned into
                    // null, and "abc" gives null from toIntOrNull. Both null cases keep the -1
                    // default.
                    Integer afterDays = kotlin.text.StringsKt.toIntOrNull(item.getName());
                    boolean positive = false;
                    if (afterDays != null) {
                        if (afterDays >= -1) {
                            positive = true;
                        }
                        if (!positive) {
                            afterDays = null;
                        }
                    }
                    if (afterDays != null) {
                        defaultIndex = afterDays;
                    }
                    FindAuthorityRepository.invalidIndex = defaultIndex;
                } else if (Intrinsics.areEqual((Object) item.getCode(), (Object) "expire_alert_days")) {
                    String s = item.getName();
                    // A blank value is skipped entirely, so expireRemindDays keeps its old value
                    // and no coroutine starts; a non-blank, non-numeric value throws from
                    // parseInt.
                    if (ActivityUtil.isNotBlank(s)) {
                        FindAuthorityRepository.expireRemindDays = Integer.parseInt(s);
                        // The value 8000 is boxed in a LongRef so the coroutine lambda can capture
                        // it. It is then passed as the first argument of promptVipExpiring, on the
                        // IO dispatcher in GlobalScope, so the job is not bound to any screen's
                        // lifecycle.
                        LongRef longRef = new LongRef();
                        longRef.element = 8000L;
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                (scope, continuation) -> FindAuthorityRepository.INSTANCE.promptVipExpiring(longRef.element, continuation));
                    }
                }
            }

            // Posted only when config is non-null; a null response changes nothing and posts
            // nothing.
            FindAuthorityRepository.userLoadedState.postValue(Boolean.TRUE);
        }
    }

    /**
     * Zero-argument function that returns an empty string; its single shared INSTANCE is the value
     * onError passes to Logger2.log.
     */
    public static final class EmptyStringSupplier extends Lambda<Object> implements Function0<Object> {

        public static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier();

        public EmptyStringSupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return "";
        }
    }
}
