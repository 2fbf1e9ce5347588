/*
 * Forwards client location requests and removals to the current LocationScheduler and serves its
 * most recent location. Each call reads the volatile scheduler field once and does nothing when it
 * is null. request posts message 2 and remove posts message 4 to the scheduler's engine thread,
 * each with a freshly computed period and under the scheduler's read lock.
 */
package indoor.location;

import logging.Logger2;

public final class LocationController {
    /**
     * Returns null when there is no scheduler or no stored location. The age check compares
     * wall-clock milliseconds against the location's timestamp.
     */
    public final app.location2.CachedLocation getCachedLocation() {
        LocationScheduler current = scheduler;
        app.location2.CachedLocation location = null;
        if (current != null) {
            LocationScheduler latest = scheduler;
            if (latest.lastLocation != null) {
                ((app.assets.AssetCopier) al.CoroutineLauncher.timeSource).getClass();
                // a cached location older than five seconds is not handed out
                if (System.currentTimeMillis() - latest.lastLocation.timestamp > 5000L) {
                    return location;
                }
            }
            location = latest.lastLocation;
        }
        return location;
    }
    public volatile LocationScheduler scheduler;

    /**
     * The constructor assigns nothing, so scheduler stays null until it is set directly.
     */
    public LocationController(ScanRequest config) {  }
    public final void request(db.ListenerConfig config, boolean isOneshot, va.AppContext callback) {
        LocationScheduler currentScheduler = scheduler;
        za.TraceRecorder.instance.mark("ncr");
        // Trace events are cleared again only while the recorder is already marked cleared and the
        // RTK provider is inactive.
        if (za.TraceRecorder.instance.cleared) {
            if (!((v9.RtkConfigProvider)al.CoroutineLauncher.services.rtkConfigProvider()).isActive()) {
                try {
                    za.TraceRecorder.instance.events.clear();
                } catch (Exception ignored) {}
                za.TraceRecorder.instance.cleared = true;
            }
        }
        Logger2.info("nlclient", "request:" + config.interval + " " + isOneshot);
        if (currentScheduler != null) {
            currentScheduler.register(config, callback);
            // Zeroing the last delivery time makes the listener count as due in updatePeriod and
            // lets RequestTask deliver the next location at once.
            config.lastDeliveryTime = 0L;
            // The period is computed after registering, so the new listener's interval is
            // included.
            int period = currentScheduler.computeRequestPeriod();
            currentScheduler.lock.readLock().lock();
            try {
                if (currentScheduler.locationEngine != null) {
                    ((app.thread.HandlerWrapper)currentScheduler.locationEngine).sendMessageWithArgs(2, period, isOneshot ? 1 : 0);
                }
                return;
            } finally {
                currentScheduler.lock.readLock().unlock();
            }
        }
    }

    /**
     * Removal always clears the trace events before it touches the scheduler.
     */
    public final void remove(db.ListenerConfig config) {
        za.TraceRecorder recorder = za.TraceRecorder.instance;
        try {
            recorder.events.clear();
        } catch (Exception ignored) {}
        recorder.cleared = true;
        LocationScheduler currentScheduler = scheduler;
        Logger2.info("nlclient", "remove:" + currentScheduler);
        if (currentScheduler != null) {
            Logger2.info("nlsche", "remove");
            currentScheduler.unregister(config);
            currentScheduler.lock.readLock().lock();
            try {
                // The message is sent only once both the engine and the locator exist. The engine
                // thread then removes location when the period reaches 86400000.
                if (currentScheduler.locationEngine != null && currentScheduler.locator != null) {
                    int period = currentScheduler.computeRequestPeriod();
                    ((app.thread.HandlerWrapper)currentScheduler.locationEngine).sendMessageWithArgs(4, period, 0);
                }
                return;
            } finally {
                currentScheduler.lock.readLock().unlock();
            }
        }
    }

}
