package app.uploadconfig;

import logging.Logger2;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigMerger {
    /** 每个合并器各自的锁。 */
    public final Object lock = new Object();
    public volatile JSONObject pending;
    private static final AtomicReferenceFieldUpdater<ConfigMerger, JSONObject> PENDING =
            AtomicReferenceFieldUpdater.newUpdater(ConfigMerger.class, JSONObject.class, "pending");
    public final JSONObject target;

    public ConfigMerger(JSONObject target) {
        this.target = target;
    }

    /**
     * Copies every key of pending into target, overwriting same-named keys, then clears pending.
     * The unlocked null check skips the lock when nothing is queued, and the re-check under lock
     * keeps two flushes from applying the same payload twice. A key whose copy throws is logged
     * and skipped, and the rest still go through.
     */
    public final void flushPending() {
        if (pending == null) {
            return;
        }
        synchronized (lock) {
            JSONObject snapshot = pending;
            if (snapshot != null) {
                for (Iterator<String> it = snapshot.keys(); it.hasNext(); ) {
                    String key = it.next();
                    try {
                        // 使用 JSONObject.put 覆盖同名字段。
                        target.put(key, snapshot.get(key));
                    } catch (JSONException e) {
                        Logger2.logError(e);
                    }
                }
                // Cleared only after all keys are copied, and only if still the same payload, so a
                // payload set by another thread while this flush held the lock is never lost.
                PENDING.compareAndSet(this, snapshot, null);
            }
        }
    }
}
