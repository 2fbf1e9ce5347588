/*
 * Adapts a ProbeRegistry.ResultCallback to a RequestQueue dispatcher, forwarding each result to
 * deliver unchanged.
 */
package probe;

import app.cache.CacheItem;

import queue.RequestQueue;

/**
 * 将 ProbeRegistry.ResultCallback 适配为 RequestQueue.Callback 回调。
 */
public final class CallbackAdapter implements ProbeRegistry.ResultCallback {
    public final RequestQueue.Callback next;

    public CallbackAdapter(RequestQueue.Dispatcher next) { this.next = next; }

    /**
     * Null is forwarded too, as HeadProbeTask does when no URLs are configured.
     */
    @Override
    public void onResult(CacheItem result) { next.deliver(result); }
}
