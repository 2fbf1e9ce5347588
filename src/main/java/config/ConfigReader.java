package config;

import android.os.Handler;
import android.os.Looper;

import app.cloud.ServiceTask;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import threading.AppContext;

/**
 * The location stack's cloud configuration as its parts read it: values by key from the last
 * configuration JSON set, each read falling back to the caller's default when the key is absent
 * or of another type.
 */
public final class ConfigReader {
    private volatile JSONObject values = new JSONObject();
    private final Map<ServiceTask, AppContext> tasks = new LinkedHashMap<>();

    public void set(JSONObject json) {
        this.values = json != null ? json : new JSONObject();
        Map<ServiceTask, AppContext> registered;
        synchronized (tasks) {
            registered = new LinkedHashMap<>(tasks);
        }
        for (Map.Entry<ServiceTask, AppContext> entry : registered.entrySet()) {
            run(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Registers a part that applies its block: now and after each set(), on the scheduler's looper
     * (on the calling thread when there is no scheduler yet).
     */
    public void submit(ServiceTask task, AppContext scheduler) {
        synchronized (tasks) {
            tasks.put(task, scheduler);
        }
        run(task, scheduler);
    }

    private static void run(ServiceTask task, AppContext scheduler) {
        if (scheduler == null || scheduler.getLooper() == Looper.myLooper()) {
            task.apply();
        } else {
            new Handler(scheduler.getLooper()).post(task::apply);
        }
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
