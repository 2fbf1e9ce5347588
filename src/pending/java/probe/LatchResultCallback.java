/*
 * Stores a probe result in a holder and counts down the waiter's latch, so a thread blocked on
 * that latch can then read holder.result.
 */
package probe;

import app.cache.CacheItem;
import app.signal.LocatorHub;

import java.util.concurrent.CountDownLatch;

/**
 * 将 callback.onResult 完成时用 latch 通知等待者。
 */
public final class LatchResultCallback implements ProbeRegistry.ResultCallback {
    public final ProbeRegistry.ResultHolder holder;
    public final LocatorHub waiter;

    public LatchResultCallback(ProbeRegistry.ResultHolder holder, LocatorHub waiter) {
        this.holder = holder;
        this.waiter = waiter;
    }

    @Override
    public void onResult(CacheItem result) {
        // The result is stored before the countdown, so the released waiter sees it.
        holder.result = result;
        ((CountDownLatch)waiter.latch).countDown();
    }
}
