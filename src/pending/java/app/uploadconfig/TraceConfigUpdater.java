/*
 * Reads two preference flags and hands each, as an "enableUploadWifi" payload, to a ConfigMerger
 * held by the ConfigHub as its pending object, which flushPending later copies into that merger's
 * target. The first flag is true if is_trace_open is set or feedbackTime is less than 259200000 ms
 * old; the second is is_key_log_switch. A null merger is skipped, and any exception ends the run
 * silently.
 */
package app.uploadconfig;

import common.StringUtils;

import prefs.PrefStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class TraceConfigUpdater implements Runnable {

    public final ConfigHub source;

    public TraceConfigUpdater(ConfigHub source) {
        this.source = source;
    }

    @Override
    public final void run() {
        final ConfigHub owner = this.source;
        try {
            PrefStore store = (PrefStore) owner.getPrefStore();
            boolean flagA = store.getBoolean("is_trace_open", false);
            long stampA = 0L;
            if (!flagA) {
                try {
                    // 直接调用 PrefStore.getLong(key) 读取时间戳；异常时回退为 0。
                    stampA = ((PrefStore) StringUtils.getPrefStore()).getLong("feedbackTime");
                } catch (Exception ignore) {
                    // A missing or unreadable feedbackTime becomes 0, so the elapsed time is the
                    // whole clock value and flagA stays false.
                    stampA = 0L;
                }
                // 三天内
                if (System.currentTimeMillis() - stampA < 259200000L) {
                    flagA = true;
                }
            }

            ConfigMerger mA = owner.traceMerger;
            if (mA != null) {
                JSONObject payload = new JSONObject();
                try {
                    payload.put("enableUploadWifi", flagA);
                } catch (JSONException ignored) {
                }
                if (payload.length() != 0) {
                    // Set under the merger's lock so it cannot land mid-copy in flushPending,
                    // whose compareAndSet then leaves this newer payload pending.
                    synchronized (mA.lock) {
                        mA.pending = payload;
                    }
                }
            }

            boolean flagB = ((PrefStore) owner.getPrefStore()).getBoolean("is_key_log_switch", false);
            ConfigMerger mB = owner.keyLogMerger;
            if (mB != null) {
                JSONObject payload = new JSONObject();
                try {
                    payload.put("enableUploadWifi", flagB);
                } catch (JSONException ignored) {
                }
                if (payload.length() != 0) {
                    synchronized (mB.lock) {
                        mB.pending = payload;
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
