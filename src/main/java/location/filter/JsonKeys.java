/*
 * Reports whether a JSON object is non-null and has the key.
 */
package location.filter;

import org.json.JSONObject;

/**
 * JSON 键名工具类
 */
public final class JsonKeys {
    public static boolean hasKey(String key, JSONObject json) {
        return json != null && json.has(key);
    }
}
