/*
 * Works out an identifier for the device and reads the app's version name. getDeviceId lazily
 * creates the shared AppConfig to reach the application context and then chooses a source by API
 * level. Below 29 it reads the telephony device ID when READ_PHONE_STATE is granted, and an empty
 * string otherwise. From 29 it returns App.olId, polling for it while it is empty and falling back
 * after five tries. getFallbackId hashes the Android ID into a name-based UUID, or else builds one
 * from the lengths of build properties and the serial.
 */
package app.featureusage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import com.easy.core.AppConfig;
import com.milaren.asp.App;

import app.task.BuildStringUtil;
import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class DeviceInfo {
    public static String getDeviceId() {
        // Double-checked lazy creation of the AppConfig singleton under the class lock. The same
        // block runs again on each pass of the polling loop.
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig mApp = AppConfig.instance;Intrinsics.checkNotNull(mApp);Context context = mApp.getApplication().getApplicationContext();

        if (Build.VERSION.SDK_INT < 29) {
            if (context.getApplicationInfo().targetSdkVersion > 28 && Build.VERSION.SDK_INT > 28) {
                return getFallbackId(context);
            } else {
                // The permission result is compared with 0, PERMISSION_GRANTED. Without the grant
                // the caller gets an empty string, not null.
                TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != 0 ? "" : mTelephonyManager.getDeviceId();
            }
        } else if (App.olId.isEmpty()) {
            // 最多等待 5 次，每次 500ms，等待 olId 就绪
            int count = 0;
            // This blocks the calling thread for up to about 2.5 s (5 × 500 ms). An interrupt
            // during the sleep is printed and the loop keeps counting.
            while (true) {
                App.Companion companion = App.Companion;
                if (AppConfig.instance == null) {
                    synchronized (AppConfig.class) {
                        if (AppConfig.instance == null) {
                            AppConfig.instance = new AppConfig();
                        }
                    }
                }
                mApp = AppConfig.instance;Intrinsics.checkNotNull(mApp);
                Intrinsics.checkNotNullExpressionValue(mApp.getApplication().getApplicationContext(), "getApplicationContext(...)");
                companion.getClass();
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

                if (!App.olId.isEmpty() && App.olId.length() > 0) {
                    break;
                } else {
                    count++;
                }
                // After the fifth empty check, the same target-SDK and permission test as the
                // pre-29 branch decides the return value.
                if (count >= 5) {
                    if (context.getApplicationInfo().targetSdkVersion > 28 && Build.VERSION.SDK_INT > 28) {
                        return getFallbackId(context);
                    } else {
                        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != 0 ? "" : mTelephonyManager.getDeviceId();
                    }
                }
            }
            // Reached only through the break, once olId has become non-empty during polling.
            return App.olId;
        } else {
            return App.olId;
        }
    }

    /**
     * 获取降级设备ID
     */
    public static String getFallbackId(Context context) {
        // 获取 Android ID 并处理特殊情况
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String generatedId = null;
        // Android ID 为空或等于 9774d56d682e549c 时视为无效
        if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
            // Name-based (type 3) UUID of the UTF-8 bytes of the Android ID, so the same Android
            // ID always gives the same result.
            generatedId = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
        }
        // 如果为空，则进行组装
        if (TextUtils.isEmpty(generatedId)) {
            // 以固定前缀 35 开头，再追加各设备属性长度的个位数
            StringBuilder uniqueId = new StringBuilder("35");
            // Each field adds digits through appendLengthRemainder with 10, in a fixed order. Reordering
            // these calls changes every derived ID.
            BuildStringUtil.appendLengthRemainder(Build.BOARD, 10, uniqueId);
            BuildStringUtil.appendLengthRemainder(Build.BRAND, 10, uniqueId);
            // CPU_ABI is appended inline with its own null guard and counts as 0 when null. For
            // example, an 11-character ABI string adds the digit 1.
            uniqueId.append((Build.CPU_ABI != null ? Build.CPU_ABI.length() : 0) % 10);
            BuildStringUtil.appendLengthRemainder(Build.DEVICE, 10, uniqueId);
            BuildStringUtil.appendLengthRemainder(Build.DISPLAY, 10, uniqueId);
            BuildStringUtil.appendLengthRemainder(Build.HOST, 10, uniqueId);
            BuildStringUtil.appendLengthRemainder(Build.ID, 10, uniqueId);
            BuildStringUtil.appendLengthRemainder(Build.MANUFACTURER, 10, uniqueId);
            BuildStringUtil.appendLengthRemainder(Build.MODEL, 10, uniqueId);
            BuildStringUtil.appendLengthRemainder(Build.PRODUCT, 10, uniqueId);
            BuildStringUtil.appendLengthRemainder(Build.TAGS, 10, uniqueId);
            BuildStringUtil.appendLengthRemainder(Build.TYPE, 10, uniqueId);
            uniqueId.append(Build.USER.length() % 10);
            // The digit string is only a step along the way: its hashCode becomes the high 64 bits
            // of the UUID below, and the int is sign-extended to a long.
            generatedId = uniqueId.toString();
            String uniqueSerialNo = "unknown";//定义一个序列号
            // The serial is read only at API 28 and below. Above that, the literal "unknown" gives
            // the low bits, so the ID depends on the build digits alone.
            if (Build.VERSION.SDK_INT <= 28) {
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        uniqueSerialNo = Build.getSerial();
                    } else {
                        uniqueSerialNo = Build.SERIAL;
                    }

                    generatedId = new UUID(generatedId.hashCode(), uniqueSerialNo.hashCode()).toString();
                } catch (Exception e) {
                    uniqueSerialNo = "serial";
                    generatedId = new UUID(generatedId.hashCode(), uniqueSerialNo.hashCode()).toString();
                }
            } else {
                generatedId = new UUID(generatedId.hashCode(), uniqueSerialNo.hashCode()).toString();
            }
        }
        // 判空，避免为空异常
        return TextUtils.isEmpty(generatedId) ? UUID.randomUUID().toString() : generatedId;
    }

    /**
     * Looks up this app's own package with flags 0 and returns its versionName. Returns null when
     * the package is not found.
     */
    @JavascriptInterface
    public static String getVersion(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
