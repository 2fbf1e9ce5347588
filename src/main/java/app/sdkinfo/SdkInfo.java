/*
 * Keeps device, OS and app identifiers in public static volatile fields that the getters fill
 * lazily. Most getters load a value only while its field is empty and sdkInstance is set;
 * otherwise they hand back the field, with "" in place of null for every String getter except
 * getAppIdentifier. The adiu, oaid and tid values are read from the CommonPrefs cache through
 * TextTransformer.decode, and the two setters write adiu and tid back through
 * TextTransformer.encode and commit. Version name, version code and app label are read from the
 * PackageManager and feed getAppIdentifier. Lookup failures are swallowed (getVersionInfo logs
 * them), leaving an empty value that the next call retries.
 */
package app.sdkinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.location5.TextTransformer;
import logging.Logger2;
import location.SdkContext;
import prefs.CommonPrefs;
import prefs.PrefStore;
import store.KeyValueStore;
import android.text.TextUtils;

public final class SdkInfo {
    /**
     * Returned by getVersionInfo while sdkInstance is null; every such caller gets this one array,
     * whose slots follow appInfo's layout.
     */
    public static final String[] EMPTY_INFO = new String[]{"", "", ""};
    public static volatile String deviceBrand = "";
    public static volatile String osRelease = "";
    public static volatile String deviceModel = "";
    public static volatile int osApiLevel = 0;
    public static volatile String packageName = "";
    public static volatile String trackingId = "";
    public static volatile String deviceSerial = "";
    public static volatile String channelId = "";
    public static volatile String buildNumber = "";
    public static volatile String aliasName = "";
    public static volatile String versionTag = "";
    public static volatile String versionName = "";
    public static volatile String regionCode = "";
    public static volatile String sessionId = "";
    public static volatile String sessionKey = "";
    public static volatile String oaidValue = "";
    public static volatile String adiuId = "";
    public static volatile String cacheKey = "";
    public static volatile String appIdentifier = "";
    public static volatile String appId = "";
    public static volatile String language = "zh";
    public static volatile String sdkMode = "STANDARD";
    public static volatile byte sourceType = -1;
    public static volatile boolean initialized = false;
    public static volatile String channel = "";
    /**
     * Gate for all lazy loading: while null, getters skip the Build, PackageManager and prefs
     * reads, and the setters update their field without persisting it.
     */
    public static CommonPrefs sdkInstance = null;
    /** versionName, versionCode and app label, filled once by getVersionInfo. */
    public static final String[] appInfo = new String[]{"", "", ""};
    /**
     * Set only after a complete PackageInfo lookup; getAppIdentifier checks it so that a failed or
     * skipped lookup never produces an identifier.
     */
    public static volatile boolean appInfoLoaded = false;

    public static String getAdiuId() {
        // The pref is read only while adiuId is empty, so a value set through setAdiuId is kept in
        // preference to the stored one. Any exception during the read or decode leaves "" in the
        // field, which makes the next call try again.
        if (isEmpty(adiuId) && sdkInstance != null) {
            String v = "";
            try {
                v = TextTransformer.decode(((PrefStore) CommonPrefs.getCache()).getString("adiu", null));
            } catch (Exception ignored) {}
            adiuId = v;
        }
        return adiuId != null ? adiuId : "";
    }

    /**
     * Returns appInfo itself rather than a copy, filled in place by the first successful lookup.
     */
    public static String[] getVersionInfo() {
        if (sdkInstance == null) return EMPTY_INFO;
        boolean ready = appInfoLoaded;
        String[] names = appInfo;
        if (!ready) {
            Context ctx = SdkContext.appContext;
            try {
                PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                names[0] = pi.versionName;
                names[1] = String.valueOf(pi.versionCode);
                if (pi.applicationInfo != null) {
                    CharSequence label = pi.applicationInfo.loadLabel(ctx.getPackageManager());
                    if (label != null) {
                        names[2] = label.toString();
                    }
                }
                // Set after the label step, so an exception anywhere above keeps the flag false
                // and the next call repeats the whole lookup; slots written by the failed attempt
                // stay as they are.
                appInfoLoaded = true;
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
        return names;
    }

    public static String getDeviceBrand() {
        if (isEmpty(deviceBrand) && sdkInstance != null) {
            deviceBrand = Build.BRAND == null ? "" : Build.BRAND;
        }
        return deviceBrand != null ? deviceBrand : "";
    }

    public static String getDeviceModel() {
        if (isEmpty(deviceModel) && sdkInstance != null) {
            deviceModel = Build.MODEL == null ? "" : Build.MODEL;
        }
        return deviceModel != null ? deviceModel : "";
    }

    public static String getOaid() {
        if (isEmpty(oaidValue) && sdkInstance != null) {
            String v = "";
            try {
                v = TextTransformer.decode(((PrefStore) CommonPrefs.getCache()).getString("oaid", null));
            } catch (Exception ignored) {}
            oaidValue = v;
        }
        return oaidValue != null ? oaidValue : "";
    }

    public static String getPackageName() {
        if (isEmpty(packageName) && sdkInstance != null) {
            String v = "";
            try {
                v = SdkContext.appContext.getPackageName();
            } catch (Exception ignored) {}
            packageName = v;
        }
        return packageName != null ? packageName : "";
    }

    public static int getOsApiLevel() {
        // SDK_INT is re-read on every call while sdkInstance is set; otherwise the last stored
        // value comes back, 0 if none was ever loaded.
        if (sdkInstance != null) {
            osApiLevel = Build.VERSION.SDK_INT;
        }
        return osApiLevel;
    }

    public static String getOsRelease() {
        if (isEmpty(osRelease) && sdkInstance != null) {
            // If RELEASE is null the field stays null, the return maps it to "", and the next call
            // reads it again.
            osRelease = Build.VERSION.RELEASE;
        }
        return osRelease == null ? "" : osRelease;
    }

    public static String getTrackingId() {
        if (isEmpty(trackingId) && sdkInstance != null) {
            // getClass() throws NullPointerException when host is null; it sits outside the try,
            // so that exception reaches the caller before the pref is read.
            sdkInstance.host.getClass();
            String v = "";
            try {
                v = TextTransformer.decode(((PrefStore) CommonPrefs.getCache()).getString("tid", null));
            } catch (Exception ignored) {}
            trackingId = v;
        }
        return trackingId != null ? trackingId : "";
    }

    public static void setAdiuId(String v) {
        // Null, empty and unchanged values are ignored. A whitespace-only value such as " " passes
        // this check but fails the trimmed-length test below, so it lands in adiuId without being
        // persisted.
        if (isEmpty(v) || v.equals(adiuId)) return;
        if (sdkInstance != null && !(v == null || TextUtils.getTrimmedLength(v) == 0)) {
            // Encoding or storage failures are ignored and the field is still updated below, so
            // the in-memory value can differ from the stored one.
            try {
                KeyValueStore cache = CommonPrefs.getCache();
                String encoded = TextTransformer.encode(v);
                ((PrefStore) cache).putString("adiu", encoded);
                ((PrefStore) CommonPrefs.getCache()).commit();
            } catch (Exception ignored) {}
        }
        adiuId = v;
    }

    public static void setTrackingId(String v) {
        // Same rules as setAdiuId, stored under "tid".
        if (isEmpty(v) || v.equals(trackingId)) return;
        if (sdkInstance != null && !(v == null || TextUtils.getTrimmedLength(v) == 0)) {
            try {
                KeyValueStore cache = CommonPrefs.getCache();
                String encoded = TextTransformer.encode(v);
                ((PrefStore) cache).putString("tid", encoded);
                ((PrefStore) CommonPrefs.getCache()).commit();
            } catch (Exception ignored) {}
        }
        trackingId = v;
    }

    public static String getVersionTag() {
        return versionTag == null ? "" : versionTag;
    }

    public static String getRegionCode() {
        if (isEmpty(regionCode) && sdkInstance != null) {
            // No lookup happens: the field is reset to "", so this returns only what was assigned
            // to the public field. getSessionId, getSerialNumber and getAliasName behave the same
            // way.
            regionCode = "";
        }
        return regionCode != null ? regionCode : "";
    }

    public static String getSessionId() {
        if (isEmpty(sessionId) && sdkInstance != null) {
            sessionId = "";
        }
        return sessionId != null ? sessionId : "";
    }

    public static String getSerialNumber() {
        if (isEmpty(deviceSerial) && sdkInstance != null) {
            deviceSerial = "";
        }
        return deviceSerial != null ? deviceSerial : "";
    }

    public static String getBuildNumber() {
        return buildNumber == null ? "" : buildNumber;
    }

    public static String getSessionKey() {
        if (isEmpty(sessionKey) && sdkInstance != null) {
            // If getManufacturer() returns null the field stays null, "" is returned, and the next
            // call asks again.
            sessionKey = ((CommonPrefs) sdkInstance).getManufacturer();
        }
        return sessionKey == null ? "" : sessionKey;
    }

    public static String getCacheKey() {
        return cacheKey == null ? "" : cacheKey;
    }

    public static String getAppIdentifier() {
        // Rebuilt while the field is null, empty or whitespace only. Until getVersionInfo has
        // loaded, the field is returned unchanged, which is null if it was set to null.
        if (appIdentifier == null || TextUtils.getTrimmedLength(appIdentifier) == 0) {
            String[] info = getVersionInfo();
            if (info.length >= 3 && appInfoLoaded) {
                // Built only once the package lookup has succeeded, so EMPTY_INFO never yields a
                // stored ",".
                appIdentifier = info[2] + info[0] + "," + getPackageName();
            }
        }
        return appIdentifier;
    }

    public static String getChannel() {
        return channel == null ? "" : channel;
    }

    public static byte getSourceType() {
        return sourceType;
    }

    /**
     * Codes 0 to 9 and 12 have names; 10, 11, the initial -1 and any other byte fall to the
     * default.
     */
    public static String getSourceName() {
        byte st = sourceType;
        switch (st) {
            case 12: return "baseon_mini";
            case 0: return "amapsdk";
            case 1: return "flp";
            case 2: return "nlp";
            case 3: return "autosdk";
            case 4: return "opensdk";
            case 5: return "manu";
            case 6: return "baseon";
            case 7: return "nlp-sdk";
            case 8: return "amapsdkcloud";
            case 9: return "ams";
            default: return "unknow";
        }
    }

    public static String getAppId() {
        return appId == null ? "" : appId;
    }

    public static String getAliasName() {
        if (isEmpty(aliasName) && sdkInstance != null) {
            aliasName = "";
        }
        return aliasName != null ? aliasName : "";
    }

    /**
     * Unlike the trimmed-length tests in the setters and getAppIdentifier, whitespace counts as
     * content here: " " is not empty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
