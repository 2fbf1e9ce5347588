/*
 * Scheduled once per probe URL; when it fires before a response arrives, it marks that request's
 * CacheItem as timed out and reports it to the batch gate.
 */
package probe;

import app.cache.CacheItem;

import java.util.concurrent.Callable;

public final class TimeoutTask implements Callable<Object> {
    public final boolean[] done;
    public final CacheItem result;
    public final ProbeRegistry.ResultCallback callback;

    public TimeoutTask(boolean[] done, CacheItem result, CompletionGate callback) {
        this.done = done;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public Object call() {
        // 与 ProbeListener 共用 done 标记，只有先到的一方回调
        synchronized (done) {
            // Returns when ProbeListener has already claimed the done flag for this URL.
            if (done[0]) return null;
            done[0] = true;
        }
        // Runs only on the side that claimed the flag, so a response that arrived first is never
        // marked as timed out.
        result.markTimedOut();
        callback.onResult(result);
        return null;
    }
}
