/*
 * Turns RequestQueue deliveries into ResultCallback calls by casting each delivered object to
 * CacheItem.
 */
package probe;

import app.cache.CacheItem;

import queue.RequestQueue;

/**
 * 将 RequestQueue 的回调转交给 ProbeRegistry.ResultCallback。
 */
public final class ResultAdapter implements RequestQueue.Callback {
    public final ProbeRegistry.ResultCallback callback;

    public ResultAdapter(LatchResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void deliver(Object o) {
        // An object that is not a CacheItem throws ClassCastException; null passes through.
        CacheItem item = (CacheItem) o;
        callback.onResult(item);
    }
}
