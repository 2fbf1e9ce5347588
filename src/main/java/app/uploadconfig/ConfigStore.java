/*
 * Pairs a shared config JSONObject with a lock; barrier() only waits for any current holder of
 * that lock.
 */
package app.uploadconfig;

import org.json.JSONObject;

public final class ConfigStore {
    public final Object lock = new Object();
    public final JSONObject config = new JSONObject();

    /** 在 lock 上进入并退出同步块，不做其他操作。 */
    public final void barrier() {
        synchronized (lock) {
            // 仅建立同步边界；不包含业务逻辑。
        }
    }
}
