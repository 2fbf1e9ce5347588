package config;

import org.json.JSONObject;

/**
 * The location stack's cloud configuration as its parts read it: values by key from the last
 * configuration JSON set, each read falling back to the caller's default when the key is absent
 * or of another type.
 */
public final class ConfigReader {
    private volatile JSONObject values = new JSONObject();

    public void set(JSONObject json) {
        this.values = json != null ? json : new JSONObject();
    }

    public long getLong(long def, String key) {
        return values.optLong(key, def);
    }

    public int getInt(int def, String key) {
        return values.optInt(key, def);
    }

    public String getString(String key, String def) {
        return values.optString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return values.optBoolean(key, def);
    }

    public JSONObject getJson(String key, JSONObject def) {
        JSONObject value = values.optJSONObject(key);
        return value != null ? value : def;
    }
}
