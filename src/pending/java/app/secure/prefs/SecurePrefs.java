package app.secure.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import crypto.AppConfig;
import geo.GeoUtils;

import java.util.HashMap;

/**
 * 职责：在 "vkeyid_settings" 文件中以加密形式读写字符串键值。
 * 线程安全性：readSecure/writeSecure 均 synchronized(SecurePrefs.class)。
 */
public final class SecurePrefs {

    private static final String PREFS_NAME = "vkeyid_settings";

    /**
     * 读取加密存储的键值数据。
     *
     * @param context 上下文
     * @param key     键名
     * @return 解密后的字符串数据，未找到、参数非法或解密失败返回 null
     */
    public static String readSecure(Context context, String key) {
        // Reads and writes share the class lock, so a read never interleaves with the
        // encrypt-and-commit of a write.
        synchronized (SecurePrefs.class) {
            if (context == null
                    || GeoUtils.isBlank(PREFS_NAME)
                    || GeoUtils.isBlank(key)) {
                return null;
            }

            try {
                SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                // A missing key yields the empty default, which the blank check below turns into
                // null, so absent and blank values look the same to callers.
                String value = pref.getString(key, "");

                if (GeoUtils.isBlank(value)) {
                    return null;
                }

                // Any decryption failure lands in the catch below and becomes null, not an
                // exception.
                return AppConfig.decrypt(AppConfig.getKey(), value);
            } catch (Throwable e) {
                // 读取失败不抛异常，调用方按"无数据"处理
            }
        }
        return null;
    }

    /**
     * 写入键值数据（加密存储）。
     *
     * @param context 上下文
     * @param key     键名
     * @param value   待加密写入的字符串数据
     */
    public static void writeSecure(Context context, String key, String value) {
        synchronized (SecurePrefs.class) {
            if (GeoUtils.isBlank(PREFS_NAME)
                    || GeoUtils.isBlank(key)
                    || context == null) {
                return;
            }

            try {
                // A null value is passed to encrypt unchecked; if that throws, the write is
                // silently dropped.
                String encrypted = AppConfig.encrypt(AppConfig.getKey(), value);

                HashMap<String, String> dataMap = new HashMap<>();
                dataMap.put(key, encrypted);
                // Only this one key is written; other keys in the file are left untouched.
                PrefsWriter.saveAll(context, PREFS_NAME, dataMap);
            } catch (Throwable e) {
                // 写入失败不抛异常
            }
        }
    }
}
