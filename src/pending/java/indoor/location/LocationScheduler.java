/*
 * Keeps the set of registered location listener configs and runs location work on its own handler
 * thread. startLocation starts the thread and blocks until onInit has built the message engine,
 * the locator and the flush timer. Callers post numbered messages to locationEngine under the read
 * lock, and LocationEventListener handles them on that thread: 2 applies a new period and
 * requests, 3 is the timer refresh, 4 follows a removal, 5 updates Bluetooth and 1 tears
 * everything down. A period of 86400000, one day in milliseconds, stands for no active request.
 */
package indoor.location;

import android.os.HandlerThread;
import android.os.SystemClock;

import b2.StringUtils;

import app.request.RequestQueue;

import logging.Logger2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

public final class LocationScheduler extends app.listener.ListenerRegistry
        implements ListenersChangedCallback {
    /**
     * Held in read mode around each null check and post on locationEngine, so a writer holding
     * this lock cannot change the engine between the check and the post.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * startLocation waits on this monitor and onInit notifies it once the fields exist.
     */
    public final Object startLock = new Object();
    /**
     * Volatile because onInit writes it on the scheduler thread while callers on other threads
     * read it; it stays null until that thread has initialised.
     */
    public volatile threading.TaskQueue locationEngine;
    /**
     * Created in onInit, and updateBluetooth checks it for null because listeners can change
     * before init.
     */
    public ErrorCodes locator;
    public final CloudConfigLoader cloudConfigTask;
    /**
     * Posts message 3 rather than working inline, so the refresh runs on the engine thread; before
     * init it does nothing.
     */
    public final Runnable flushTask = new Runnable() {
        @Override
        public final void run() {
            lock.readLock().lock();
            try {
                if (locationEngine != null) {
                    ((app.thread.HandlerWrapper)locationEngine).sendMessage(3);
                    return;
                }
                return;
            } finally {
                lock.readLock().unlock();
            }
        }
    };
    /**
     * startLocation's wait loop treats a non-null timer as the signal that initialisation has
     * finished.
     */
    public util.cache.TaskHandle timer;
    public app.location2.CachedLocation lastLocation;
    public boolean useAgeMode;
    /**
     * updatePeriod rebuilds it as the OR of the flags of the listeners that are due.
     */
    public int requestFlags = 0;
    /**
     * Shortest interval among due listeners, where a precise one counts as at most 1000 and any
     * other as 86400000.
     */
    public long minInterval = 86400000L;
    /**
     * Set by messages 2 and 4, and restartTimer schedules the flush this many milliseconds ahead.
     */
    public int period = 86400000;
    public int pendingPeriod = 0;
    /**
     * Static, so each scheduler constructed overwrites the floor for all of them.
     */
    public static int minPeriodFloor = 1000;
    public final ScanRequest config;

    public LocationScheduler(ScanRequest config) {
        super();
        cloudConfigTask = new CloudConfigLoader();
        this.config = config;
        // The floor is read from "bl_navi_ter" in the "indoorconfig" section, defaulting to 100.
        // If reading fails, the earlier value, initially 1000, stays.
        try {
            minPeriodFloor = la.ServiceLocator.ConfigAccessor.instance
                    .getConfig("indoorconfig", new JSONObject())
                    .optInt("bl_navi_ter", 100);
        } catch (Exception ex) {
            Logger2.warn("nlsche", ex);
        }
    }

    /**
     * Once the engine exists the Bluetooth update is posted as message 5 to run on the engine
     * thread; before that it runs on the caller's thread.
     */
    @Override
    public final void onListenersChanged() {
        lock.readLock().lock();
        try {
            if (locationEngine != null) {
                ((app.thread.HandlerWrapper)locationEngine).sendMessageWithObjAndArgs(null, 5, 0, 0);
            } else {
                updateBluetooth();
            }
        } finally {
            lock.readLock().unlock();
        }
    }
    /**
     * Bluetooth is required exactly when some listener asks for high accuracy. An exception while
     * walking the listeners is logged and the value found so far is used, which closes Bluetooth
     * if none had been seen yet.
     */
    public final void updateBluetooth() {
        if (locator != null) {
            boolean flag = false;
            try {
                Iterator<db.ListenerConfig> iterator = snapshotTargets().iterator();
                while (iterator.hasNext()) {
                    if (((db.ListenerConfig)iterator.next()).highAccuracy) {
                        flag = true;
                        break;
                    }
                }
            } catch (Exception e) {
                Logger2.warn("nlsche", e);
            }
            locator.bluetoothRequired = flag;

            if (locator.bluetoothRequired) {
                // bluetoothOpen makes scanning start only on the transition into required, not on
                // every call.
                if (!locator.bluetoothOpen) {
                    locator.bluetoothOpen = true;
                    Logger2.info("nlcontext", "bluetooth open");
                    ((n9.BluetoothScanner) al.CoroutineLauncher.services.bluetoothService()).startScan(locator.bluetoothListener, locator.context);
                }
            } else {
                locator.closeBluetooth();
            }
        }
    }


    /**
     * Blocks the caller until onInit on the new thread has set timer. The while loop copes with
     * onInit finishing before this thread waits, since timer is then already set, and with
     * spurious wakeups. Interrupts are ignored, so waiting continues.
     */
    public final void startLocation() {
        va.InitCallback initCallback = new va.InitCallback() {
            @Override
            public final void onInit(va.AppContext ctx) {
                LocationScheduler scheduler = LocationScheduler.this;
                LocationEventListener eventListener = new LocationEventListener(ctx);
                scheduler.locationEngine = new app.thread.HandlerWrapper(ctx, eventListener);
                scheduler.locator = new ErrorCodes(scheduler.config, scheduler, ctx);
                scheduler.timer = new util.cache.TaskHandle(ctx, scheduler.flushTask);
                // Notify runs after locator and timer exist, so the caller returns only once
                // both fields are set.
                synchronized (LocationScheduler.this.startLock) {
                    LocationScheduler.this.startLock.notify();
                }
                // Cloud configuration is registered after the notify, so startLocation can return
                // before the first config load.
                la.ServiceLocator.ConfigAccessor.instance.register(LocationScheduler.this.cloudConfigTask, ctx);
            }
        };
        new app.thread.CallbackHandlerThread("LocationScheduler", -4, initCallback).start();
        synchronized (startLock) {
            while (timer == null) {
                try {
                    startLock.wait();
                } catch (InterruptedException ignored) { }
            }
        }
        Logger2.info("nlsche", "nl start loc");
    }

    /**
     * Schedules the next flush only while the engine exists and at least one listener is
     * registered. With a period of 5000, message 3 arrives about five seconds later.
     */
    public final void restartTimer() {
        lock.readLock().lock();
        try {
            if (locationEngine != null) {
                if (listenerCount() > 0) {
                    if (timer != null) {
                        timer.scheduleDelayed(period);
                    }
                }
            }
        } finally {
            lock.readLock().unlock();
        }
    }
    /**
     * A listener is due when its interval has elapsed since its last delivery, and only due
     * listeners add flags and candidates. Example: at time 10000, a listener with interval 3000
     * last served at 8000 is skipped. A precise one with interval 5000 and lastDeliveryTime 0
     * gives min(5000, 1000) = 1000, so minInterval becomes 1000. With no due listeners it stays
     * 86400000.
     */
    public static void updatePeriod(LocationScheduler scheduler) {
        scheduler.pendingPeriod = 86400000;
        scheduler.requestFlags = 0;

        Set configs = scheduler.snapshotTargets();
        long maxInterval = 86400000;
        ((app.assets.AssetCopier) al.CoroutineLauncher.timeSource).getClass();
        long now = SystemClock.elapsedRealtime();
        Iterator iterator = configs.iterator();
        long shortest = maxInterval;
        while (iterator.hasNext()) {
            db.ListenerConfig config = (db.ListenerConfig) iterator.next();
            if (now - config.lastDeliveryTime < config.interval) {
                continue;
            } else if (shortest > (config.precise ? Math.min(config.interval, 1000) : 86400000)) {
                shortest = config.precise ? Math.min(config.interval, 1000) : 86400000;
            }

            scheduler.requestFlags |= config.flags;
        }
        scheduler.minInterval = shortest;
    }


    /**
     * Returns the smallest listener interval, capped at 86400000 and raised to minPeriodFloor
     * unless some listener wants high accuracy. With intervals 50 and 2000 and a floor of 100 the
     * result is 100, or 50 if either listener is high accuracy. With no listeners it is 86400000
     * for any floor up to that value.
     */
    public final int computeRequestPeriod() {
        boolean hasHighAccuracy = false;
        Iterator iterator = snapshotTargets().iterator();
        int minPeriod = 86400000;
        while (iterator.hasNext()) {
            db.ListenerConfig cfg = (db.ListenerConfig) iterator.next();
            minPeriod = Math.min(minPeriod, cfg.interval);
            if (cfg.highAccuracy) {
                hasHighAccuracy = true;
            }
        }
        minPeriod = Math.min(minPeriod, 86400000);
        if (!hasHighAccuracy) {
            minPeriod = Math.max(minPeriod, minPeriodFloor);
        }
        return minPeriod;
    }

    /**
     * Age mode is on when any listener requests it. The state object is updated under its own
     * monitor and only once started, while StringUtils.sortMode always follows the result.
     */
    public static void updateAgeMode(LocationScheduler scheduler) {
        boolean flag = false;
        scheduler.useAgeMode = false;
        Iterator iterator = scheduler.snapshotTargets().iterator();
        while (iterator.hasNext()) {
            if (((db.ListenerConfig)iterator.next()).ageMode) {
                scheduler.useAgeMode = true;
                break;
            }
        }
        ta.AgeModeState ageModeState = ta.AgeModeState.getInstance();
        if (scheduler.useAgeMode) {
            flag = true;
        }
        synchronized (ageModeState) {
            if (ageModeState.started) {
                ageModeState.options.ageMode = flag;
            }
        }
        StringUtils.sortMode = scheduler.useAgeMode ? "age" : "rssi";
    }


    /**
     * Each registered config is wrapped in a RequestTask, which filters and throttles the
     * locations handed to it.
     */
    @Override
    public final app.listener.ListenerEntry createEntry(Object entry, va.AppContext context) {
        db.ListenerConfig listenerConfig = (db.ListenerConfig) entry;
        return new RequestTask(listenerConfig, context);
    }

    /**
     * Handles engine messages on the scheduler thread. newPeriod and flag carry the two integer
     * arguments posted with each message, and callback is the context released on destroy.
     */
    public final class LocationEventListener implements threading.MessageCallback {
        public final va.AppContext callback;

        public LocationEventListener(va.AppContext context) {
            super();
            callback = context;
        }

        @Override
        public final void onMessage(Object payload, int eventType, int newPeriod, int flag) {
            int requestType = 0;
            String message = null;
            switch (eventType) {
                default:
                    break;
                case 5:
                    updateBluetooth();
                    break;
                // Message 4 records the new period. A period still below 86400000 keeps the
                // current request; otherwise location is removed.
                case 4:
                    updateAgeMode(LocationScheduler.this);
                    LocationScheduler.this.period = newPeriod;
                    if (newPeriod < 86400000) {
                        break;
                    }
                    LocationScheduler.this.locator.removeLocation();
                    message = "remove mPeriod=";
                    Logger2.info("nlsche", message + LocationScheduler.this.period);
                    break;
                // On a timer refresh it recomputes the due listeners and issues a plain,
                // non-oneshot request, skipped when no listener is registered.
                case 3:
                    if (LocationScheduler.this.listenerCount() > 0) {
                        updatePeriod(LocationScheduler.this);
                        LocationScheduler.this.locator.requestLocation(0, false);
                    }
                    break;
                case 2:
                    // Cancelling the flush first keeps the old period's timer from firing after
                    // the period changes.
                    LocationScheduler.this.timer.cancel();
                    int oldPeriod = LocationScheduler.this.period;
                    LocationScheduler.this.period = newPeriod;
                    if (newPeriod < 86400000) {
                        boolean oneshot = false;
                        if (flag == 1) {
                            oneshot = true;
                        }
                        // A oneshot request uses type 1 only when the scan request's listener is
                        // disabled; every other request uses type 0.
                        if (oneshot) {
                            if (!LocationScheduler.this.config.listener.enabled) {
                                requestType = 1;
                            }
                        } else if (oldPeriod == 86400000) {
                            LocationScheduler.this.config.listener.getClass();
                        }
                        // updatePeriod runs before requestLocation so that minInterval and
                        // requestFlags reflect the listeners due at this moment.
                        updatePeriod(LocationScheduler.this);
                        updateAgeMode(LocationScheduler.this);
                        LocationScheduler.this.locator.requestLocation(requestType, oneshot);
                        message = "requestFPSLocation mPeriod=";
                    } else {
                        LocationScheduler.this.locator.removeLocation();
                        message = "remove mPeriod=";
                    }
                    Logger2.info("nlsche", message + LocationScheduler.this.period);
                    break;
                // Teardown order: stop config updates and the flush timer, reset the locator's
                // flags and posted tasks, then detach each handler before purging it.
                case 1:
                    Logger2.info("nlsche", "nl destroy");
                    app.listener.ListenerRegistry configRegistry = la.ServiceLocator.ConfigAccessor.instance;
                    configRegistry.unregister(LocationScheduler.this.cloudConfigTask);
                    util.cache.TaskHandle.Task timerTask = LocationScheduler.this.timer.task;
                    timerTask.handler.removeCallbacks(timerTask.runnable);
                    ErrorCodes errorCodes = LocationScheduler.this.locator;
                    errorCodes.requesting = false;
                    errorCodes.scanning = false;
                    errorCodes.locating = false;
                    app.thread.HandlerWrapper locatorHandler = errorCodes.handler;
                    if (locatorHandler != null) {
                        locatorHandler.removeCallbacks(errorCodes.scanTask);
                        errorCodes.handler.removeCallbacks(errorCodes.requestTimeoutTask);
                        errorCodes.handler.removeCallbacks(errorCodes.retryTask);
                    }
                    errorCodes.pendingResults.clear();
                    util.cache.TaskHandle.Task timeoutTask = errorCodes.timeoutTimer.task;
                    timeoutTask.handler.removeCallbacks(timeoutTask.runnable);
                    errorCodes.stopSensors();
                    // The handler is swapped to null under the write lock before its queue is
                    // purged, so readers holding handlerLock get either the old handler or null,
                    // never a half-finished swap.
                    errorCodes.handlerLock.writeLock().lock();
                    app.thread.HandlerWrapper oldLocatorHandler = errorCodes.handler;
                    errorCodes.handler = null;
                    errorCodes.handlerLock.writeLock().unlock();
                    if (oldLocatorHandler != null) {
                        oldLocatorHandler.removeAllCallbacks();
                    }
                    LocationCollector collector = errorCodes.collector;
                    collector.lock.writeLock().lock();
                    app.thread.HandlerWrapper collectorHandler = collector.handler;
                    collector.handler = null;
                    collector.lock.writeLock().unlock();
                    // Collector resources are released only if it still had a handler, so a second
                    // destroy does not repeat this work.
                    if (collectorHandler != null) {
                        configRegistry.unregister(LocationCollector.configListener);
                        collectorHandler.removeAllCallbacks();
                        util.cache.TaskHandle.Task collectorTask = collector.timer.task;
                        collectorTask.handler.removeCallbacks(collectorTask.runnable);
                        y8.LocationTracker tracker = collector.tracker;
                        Runnable trackerFlush = tracker.flushTask;
                        // The flush runs once directly and any queued run is then removed, before
                        // the records are cleared and the tracker is closed.
                        trackerFlush.run();
                        threading.TaskQueue trackerHandler = tracker.handler;
                        if (trackerHandler != null) {
                            ((app.thread.HandlerWrapper) trackerHandler).removeCallbacks(trackerFlush);
                        }
                        tracker.records.clear();
                        tracker.closed = true;
                        p7.CacheStore cache = collector.cache;
                        if (cache != null) {
                            synchronized (cache) {
                                cache.entries.clear();
                                cache.count = 0;
                                cache.loaded = false;
                            }
                        }
                        RequestQueue requestQueue = collector.requestQueue;
                        synchronized (requestQueue.lock) {
                            // Each pending request is cancelled with the executor while the queue
                            // lock is held, and then the list is emptied.
                            for (app.request.PendingRequest request : (LinkedList<app.request.PendingRequest>) requestQueue.pending) {
                                al.CoroutineLauncher.requestExecutor().cancel(request);
                            }
                            requestQueue.pending.clear();
                        }
                        q7.NetworkMonitor monitor = collector.networkMonitor;
                        if (monitor != null) {
                            synchronized (monitor) {
                                monitor.lastResult = null;
                                monitor.listener = null;
                                app.obsator.ScanSession session = monitor.session;
                                if (session != null) {
                                    session.close();
                                    monitor.session = null;
                                }
                            }
                        }
                        ((p9.SensorManagerImpl) al.CoroutineLauncher.services.sensorService()).removeCallback(collector.sensorCallback);
                    }
                    FpsSensorFeatureManager manager = FpsSensorFeatureManager.getInstance();
                    // Here startSensing detaches the sensor listener and purges its queue before
                    // the thread quits.
                    manager.startSensing();
                    try {
                        HandlerThread sensorThread = manager.thread;
                        if (sensorThread != null) {
                            sensorThread.quit();
                        }
                        if (manager.sensorListener != null) {
                            manager.sensorListener = null;
                        }
                    } catch (Exception e) {
                        Logger2.warn("FpsSensorFeatureManager", e);
                    }
                    // With enabled false, later startSensing calls do nothing until
                    // SensorInitListener sets it again.
                    manager.enabled = false;
                    Logger2.info("FpsSensorFeatureManager", "fps sensor stop");
                    va.AppContext context = callback;
                    // The context is released last, after every component that uses it has been
                    // stopped.
                    if (context != null) {
                        context.release();
                    }
            }
        }
    }
}
