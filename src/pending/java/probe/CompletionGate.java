/*
 * Gathers the results of all probes in one batch through their shared ProbeState and forwards at
 * most one to the wrapped callback: the first result carrying a status code above 99, or otherwise
 * the result that completes the count.
 */
package probe;

import app.cache.CacheItem;

/**
 * 汇总 probe 的完成 gate：保证 finished-once 并引入 early-return。
 */
public final class CompletionGate implements ProbeRegistry.ResultCallback {
    public final ProbeRegistry.ProbeState state;
    public final ProbeRegistry.ResultCallback callback;

    public CompletionGate(ProbeRegistry.ProbeState state, CallbackAdapter callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void onResult(CacheItem result) {
        final boolean isLast;
        // Null results, missing resources and statuses of 99 or below only add to the count.
        boolean earlyFinish = result != null && result.resource != null && result.resource.statusCode > 99;
        synchronized (state) {
            state.completed++;
            isLast = earlyFinish || (state.completed == state.total);
        }
        if (isLast) {
            // The finished flag lets only the first qualifying result through; if two probes both
            // return 200, only the first is forwarded.
            synchronized (state) {
                if (state.finished) return;
                state.finished = true;
            }
            callback.onResult(result);
        }
    }
}
