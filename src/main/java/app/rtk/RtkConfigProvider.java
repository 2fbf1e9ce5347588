package app.rtk;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import app.json.JsonListener;
import app.json.JsonSource;
import location.SdkContext;
import platform.compat.SignalExecutor;
import threading.AppContext;

/**
 * The location stack's configuration source: listeners register for a message type and are told,
 * on their own looper, of each configuration message of that type that is published.
 */
public final class RtkConfigProvider implements JsonSource {
    private final Map<JsonListener, Handler> listeners = new LinkedHashMap<>();

    public synchronized void registerListener(JsonListener listener, AppContext context) {
        if (listener != null) {
            Looper looper = SignalExecutor.getLooper(context);
            listeners.put(listener, new Handler(looper != null ? looper : Looper.getMainLooper()));
        }
    }

    public synchronized void unregisterListener(JsonListener listener) {
        listeners.remove(listener);
    }

    /** Hands a configuration message to the listeners of its type. */
    public synchronized void publish(final JSONObject data, final long type) {
        for (Map.Entry<JsonListener, Handler> entry : listeners.entrySet()) {
            final JsonListener listener = entry.getKey();
            if (listener.getMessageType() == type) {
                entry.getValue().post(() -> listener.onMessage(data, type));
            }
        }
    }

    /** Whether the device's location setting is on. */
    public boolean isLocationModeEnabled() {
        LocationManager manager = (LocationManager) ((Context) SdkContext.appContext).getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled();
    }
}
