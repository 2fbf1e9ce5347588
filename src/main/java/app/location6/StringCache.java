/*
 * Keeps a process-wide string map in which the first value stored for a key wins. putCached
 * ignores empty keys or values and never overwrites a key, and getCached returns the stored value,
 * or an empty string when the key is absent or anything throws. Both methods lock on the map
 * object, so the check and the put run as one step.
 */
package app.location6;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public final class StringCache {
    public static boolean ready;
    public static boolean initialized;
    /**
     * Initial capacity 8; volatile because putCached can replace the reference.
     */
    public static volatile ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>(8);
    public static final Integer INT_ONE = 1;
    public static final Integer INT_TWO = 2;
    public static final Integer INT_THREE = 3;
    public static final Integer INT_FOUR = 4;
    public static final Integer INT_FIVE = 5;
    public static byte[] sharedBytes;

    public static String getCached(String key) {
        try {
            synchronized (cache) {
                if (cache != null && cache.containsKey(key)) {
                    return cache.get(key);
                }
                return "";
            }
        } catch (Throwable th) {
            return "";
        }
    }

    public static void putCached(String key, String value) {
        try {
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                return;
            }
            synchronized (cache) {
                if (cache == null) {
                    cache = new ConcurrentHashMap<>(8);
                }
                // Once a key is stored it keeps its value: putCached("a","x") then
                // putCached("a","y") leaves "x".
                if (!cache.containsKey(key)) {
                    cache.put(key, value);
                }
            }
        } catch (Throwable th) {
        }
    }
}
