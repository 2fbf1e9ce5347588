package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import location.SdkContext;
import store.KeyValueStore;

/**
 * The location stack's SharedPreferences file of the given name, opened on the stack's
 * application context (SdkContext.appContext). Before the stack has a context, prefs stays null:
 * reads give their defaults and writes are dropped. Writes collect on one editor until commit().
 */
public class PrefStore implements KeyValueStore {
    public final String name;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PrefStore(String name) {
        this.name = name;
        Context context = SdkContext.appContext;
        if (context != null) {
            this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    public synchronized void edit() {
        if (editor == null && prefs != null) {
            editor = prefs.edit();
        }
    }

    public synchronized String getString(String key, String defValue) {
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }

    public synchronized int getInt(String key, int defValue) {
        return prefs == null ? defValue : prefs.getInt(key, defValue);
    }

    /** 0 when the key is missing or holds no long. */
    public synchronized long getLong(String key) {
        try {
            return prefs == null ? 0L : prefs.getLong(key, 0L);
        } catch (ClassCastException e) {
            return 0L;
        }
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        return prefs == null ? defValue : prefs.getBoolean(key, defValue);
    }

    public synchronized void putString(String key, String value) {
        edit();
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    public synchronized void putInt(String key, int value) {
        edit();
        if (editor != null) {
            editor.putInt(key, value);
        }
    }

    /** Writes the pending edits; false when there were none to write or the write failed. */
    public synchronized boolean commit() {
        SharedPreferences.Editor pending = editor;
        editor = null;
        return pending != null && pending.commit();
    }
}
