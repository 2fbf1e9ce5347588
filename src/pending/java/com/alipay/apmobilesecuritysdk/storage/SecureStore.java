/*
 * Stores string values encrypted, either in SharedPreferences or as fields of a JSON object in a
 * named file, and reads them back decrypted. Each method first checks that the name and key are
 * not blank. The read methods return null on blank input, an empty stored value or any exception;
 * the write methods do nothing on failure. Both file methods serialize on the class lock.
 * Encryption and decryption both use the key from CryptoUtils.getKey, so a value written here is
 * read back with the same key.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import app.secure.prefs.PrefsWriter;
import app.secure.prefs.StatsReporter;

import crypto.CryptoUtils;

import crash.upload.CrashDatabase;

import geo.GeoUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 文件存储
 */
public class SecureStore {
    
    /**
     * 读取
     */
    public static String readFromPrefs(Context context, String pName, String key) {
        // Stays null when context is null or pName or key is blank.
        String temp = null;
        if (context != null && !GeoUtils.isBlank(pName) && !GeoUtils.isBlank(key)) {
            try {
                SharedPreferences sp = context.getSharedPreferences(pName, Context.MODE_PRIVATE);
                String encryStr = sp.getString(key, "");
                // A missing key reads as the empty default and returns null without attempting
                // decryption.
                if (GeoUtils.isBlank(encryStr)) {
                    return null;
                }
                temp = CryptoUtils.decrypt(CryptoUtils.getKey(), encryStr);
            } catch (Throwable e) {
                // Any failure to open the prefs or decrypt gives null rather than an exception.
                temp = null;
            }
        }
        return temp;
    }

    /**
     * 从文件中的 JSON 读取
     */
    public static String readFromFile(String fileName, String key) {
        // Uses the same class lock as writeToFile, so the two never run at the same time.
        synchronized (SecureStore.class) {
            if (GeoUtils.isBlank(fileName)) {
                return null;
            }
            if (GeoUtils.isBlank(key)) {
                return null;
            }
            try {
                String temp = CrashDatabase.readFile(fileName);
                if (GeoUtils.isBlank(temp)) {
                    return null;
                }
                JSONObject jsonObject = new JSONObject(temp);
                // getString throws when the key is absent, and the catch below turns that into
                // null.
                String encryStr = jsonObject.getString(key);
                if (GeoUtils.isBlank(encryStr)) {
                    return null;
                }
                return CryptoUtils.decrypt(CryptoUtils.getKey(), encryStr);
            } catch (Throwable e) {
                return null;
            }
        }
    }
    
    /**
     * 写入
     */
    public static void writeToPrefs(Context context, String pName, String key, String content) {
        if (!GeoUtils.isBlank(pName) && !GeoUtils.isBlank(key) && context != null) {
            try {
                // Only this one key is passed to PrefsWriter.saveAll under pName; any exception
                // from encryption or saving is swallowed.
                String encryStr = CryptoUtils.encrypt(CryptoUtils.getKey(), content);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put(key, encryStr);
                PrefsWriter.saveAll(context, pName, hashMap);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * 生成加密后的 JSON，清除同名系统属性，并删除外部存储中的旧文件
     */
    public static void writeToFile(String fileName, String key, String content) {
        synchronized (SecureStore.class) {
            if (GeoUtils.isBlank(fileName)) {
                return;
            }
            if (GeoUtils.isBlank(key)) {
                return;
            }
            try {
                // Starts from the existing file content, so keys already in the JSON stay
                // alongside the new one. Content that cannot be parsed is replaced by an empty
                // object.
                String temp = CrashDatabase.readFile(fileName);
                JSONObject jsonObject = new JSONObject();
                if (GeoUtils.isNotBlank(temp)) {
                    try {
                        jsonObject = new JSONObject(temp);
                    } catch (Exception e) {
                        jsonObject = new JSONObject();
                    }
                }
                jsonObject.put(key, CryptoUtils.encrypt(CryptoUtils.getKey(), content));
                jsonObject.toString();
                try {
                    // Clears the system property whose name equals fileName; any failure here is
                    // ignored.
                    System.clearProperty(fileName);
                } catch (Throwable e) {

                }
                if (StatsReporter.hasExternalStorage()) {
                    // Builds the path of a hidden SystemConfig directory under external storage;
                    // for example, fileName cfg gives .SystemConfig/cfg.
                    String filePath = "." + "SystemConfig" + File.separator + fileName;
                    try {
                        if (StatsReporter.hasExternalStorage()) {
                            File file = new File(Environment.getExternalStorageDirectory(), filePath);
                            // Deletes only a regular file; a directory with that name is left in
                            // place.
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            } catch (Throwable e) {

            }
        }
    }
}
