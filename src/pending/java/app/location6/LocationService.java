/*
 * Keeps one process-wide registry of listener holders and drives LocationManager2 on their behalf.
 * addListener registers a holder and either starts manager initialization or calls updateRequests.
 * updateRequests merges every holder's settings into one request and posts tasks to the manager's
 * handler. Fixes come back through callbackForwarder and dispatchLocation, which throttles each
 * holder by its interval. A timeout runnable on a private HandlerThread reports a failure when no
 * fix arrives in time, and releaseIdle pauses the manager once no holders remain.
 */
package app.location6;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import app.location.InitConfig;
import app.location.InitThread;
import app.location.LocationManager2;
import app.location.PauseTask;
import app.location.RefreshTask;
import app.location.RequestLocationTask;
import app.location.ResumeTask;
import app.location.SetGeoAllowedTask;
import app.location.SetLocationConfigTask;
import app.location.SetLocationListenerTask;
import app.location3.LocationRequest;
import camera.CameraController;
import com.amap.location.support.bean.location.AmapLocation;
import logging.DebugLog;
import state.StateCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationService {
    public long lastFixTime;
    public String lastProvider;

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    public static volatile LocationService instance;
    public static final Object instanceLock = new Object();

    /**
     * Runs on the dedicated "NotifyThread" and in this class only carries timeoutTask.
     */
    public final Handler handler;
    public final Context context;
    public final InitConfig clientConfig;
    /**
     * Installed as the manager callback in updateRequests. Provider events go straight to every
     * holder's listener. Fixes go through notifyLocation with status 0, so they are throttled.
     */
    public final LocationRequest callbackForwarder = new LocationRequest() {
        @Override
        public final void onProviderEnabled(String provider) {
            for (ListenerHolder holder : listeners) {
                if (holder != null) {
                    LocationRequest listener = holder.listener;
                    if (listener != null) {
                        listener.onProviderEnabled(provider);
                    }
                }
            }
        }

        @Override
        public final void onProviderDisabled(String provider) {
            for (ListenerHolder holder : listeners) {
                if (holder != null) {
                    LocationRequest listener = holder.listener;
                    if (listener != null) {
                        listener.onProviderDisabled(provider);
                    }
                }
            }
        }

        @Override
        public final void onProviderStatus(int status, String provider) {
            for (ListenerHolder holder : listeners) {
                if (holder != null) {
                    LocationRequest listener = holder.listener;
                    if (listener != null) {
                        listener.onProviderStatus(status, provider);
                    }
                }
            }
        }

        @Override
        public final void onLocationAdded(AmapLocation location) {
            for (ListenerHolder holder : listeners) {
                if (holder != null) {
                    LocationRequest listener = holder.listener;
                    if (listener != null) {
                        listener.onLocationAdded(location);
                    }
                }
            }
        }

        @Override
        public final void onLocation(AmapLocation location) {
            notifyLocation(location, 0L, "success", "");
        }
    };
    /**
     * Copy-on-write, so manager callbacks can iterate a snapshot while addListener appends from
     * another thread.
     */
    public final CopyOnWriteArrayList<ListenerHolder> listeners = new CopyOnWriteArrayList<ListenerHolder>();
    /**
     * Set once a location request has been posted; updateRequests then refreshes the manager
     * before posting a new request.
     */
    public volatile boolean running = false;
    /**
     * While false, addListener starts manager initialization instead of calling updateRequests.
     */
    public volatile boolean networkReady = false;



    public CameraController lastConfig = null;

    /**
     * Set by releaseIdle; the next addListener posts a ResumeTask and clears it.
     */
    public boolean idle = false;

    /**
     * hasPendingFix and lastNotifyTime change only when a fix is delivered; scheduleNotify reads
     * them to lengthen the next timeout.
     */
    public volatile boolean hasPendingFix = false;

    public volatile long lastNotifyTime = 0L;

    // Reports a failure when no location arrives in time
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            AmapLocation location = new AmapLocation("NULL", -1, -999);
            // Status 4 with shouldDeliver false skips the per-holder throttle, so every holder
            // hears of the failure.
            dispatchLocation(location, 4L, "open_error_cause", "", false);
        }
    };

    public LocationService(Context context) {
        // Keeps the application context, so the singleton does not retain the caller's context.
        this.context = context.getApplicationContext();
        final InitConfig config = new InitConfig();
        config.uuid = ConfigHolder.getUuid(this.context);
        config.channel = ConfigHolder.getChannel(this.context);
        config.oaid = ConfigHolder.getOaid(this.context);
        String license = "";
        config.license = license;
        try {
            String appKey = "";
            if (!TextUtils.isEmpty(appKey)) {
                license = appKey;
            } else {
                license = DeviceIdentity.getAppKey(this.context);
            }
        } catch (Throwable ignored) {
            // Any throwable from the key lookup leaves the key empty, so construction does not
            // fail here.
            license = "";
        }
        config.appKey = license;
        this.lastConfig = new CameraController(this.context);
        config.dataConfig =  lastConfig;
        config.cloudConfig = new NetImpl(this.context);
        config.offlineEnabled = false;
        config.geoEnabled = false;
        config.foreground = true;
        clientConfig = config;
        HandlerThread thread = new HandlerThread("NotifyThread");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public final void dispatchLocation(AmapLocation location, long status, String key, String value, boolean shouldDeliver) {
        // Any report, success or failure, cancels the pending timeout; scheduleNotify at the end
        // arms a new one.
        this.handler.removeCallbacks(this.timeoutTask);
        long currentTime = System.currentTimeMillis();
        if (shouldDeliver) {
            this.hasPendingFix = true;
            this.lastNotifyTime = currentTime;
        }


        for (ListenerHolder holder : this.listeners) {
            if (holder != null) {
                boolean shouldUpdateHolder = false;
                if (shouldDeliver) {
                    // Skip listeners that were notified less than their interval ago
                    synchronized (holder) {
                        // Each holder gets at most one fix per max(interval, 1000) ms. With
                        // interval 500 and the last delivery at t=10000, a fix at 10600 is skipped
                        // and one at 11000 is delivered. A zero timestamp means nothing has been
                        // delivered yet. A current time earlier than the stored one, after a clock
                        // change, also lets the fix through.
                        long minTime = Math.max(holder.interval, 1000L);
                        long lastDispatchTime = holder.lastDispatchTime;
                        if (lastDispatchTime <= 0 || currentTime < lastDispatchTime || currentTime - lastDispatchTime >= minTime) {
                            holder.lastDispatchTime = currentTime;
                            shouldUpdateHolder = true;
                        }
                    }
                } else {
                    shouldUpdateHolder = true;
                }

                if (!shouldUpdateHolder) {
                    continue;
                }
                LocationRequest listener = holder.listener;
                if (listener != null) {
                    // Adapters receive the status and the key/value pair; plain listeners receive
                    // only the location.
                    if (listener instanceof LocationListenerAdapter) {
                        ((LocationListenerAdapter) listener)
                                .onReport(location, status, key, value);

                    } else {
                        listener.onLocation(location);
                    }
                }
            }
        }

        scheduleNotify();
    }




    /**
     * The context is used only by the first call, which creates the instance.
     */
    public static LocationService getInstance(Context context) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new LocationService(context);
                }
            }
        }
        return instance;
    }

    public final void addListener(ListenerHolder holder) {
        if (holder != null) {
            synchronized (holder) {
                // Resetting the timestamp makes the first fix after registering bypass the
                // throttle.
                holder.lastDispatchTime = 0L;
            }
            // Adding the same holder twice leaves one entry. A null holder still runs the resume,
            // init and scheduling steps below.
            if (!this.listeners.contains(holder)) {
                this.listeners.add(holder);
            }
        }
        if (this.idle) {
            try {
                LocationManager2 manager = LocationManager2.getInstance();
                if (manager.checkInitialized()) {
                    manager.handler.post(new ResumeTask());
                }
                // Clearing idle comes after the post, so a throwable from the manager keeps idle
                // set for the next attempt.
                this.idle = false;
            } catch (Throwable t) {
                DebugLog.error("AutoNaviLocationServiceAdapter", "resumeIdle", t);
            }
        }
        if (!this.networkReady) {
            LocationManager2 manager = LocationManager2.getInstance();
            Context ctx = this.context;
            InitConfig config = this.clientConfig;
            StateCallback callback = new StateCallback(this);
            // Locking on the manager ensures only one InitThread is started. The callback is
            // replaced on every call, and the thread gets its own clone of the config.
            synchronized (manager) {
                manager.listener = callback;
                InitConfig clientConfig = config.clone();
                if (manager.initThread == null) {
                    manager.initThread = new InitThread(manager, ctx, clientConfig);
                    manager.initThread.start();
                }
            }
        } else {
            updateRequests();
        }
        scheduleNotify();
    }

    /**
     * Returns the smallest holder timeout, capped at 30000 ms. Timeouts of 20000 and 45000 give
     * 20000, and no holders give 30000.
     */
    public final long getMaxInterval() {
        long result = 30000L;
        for (ListenerHolder holder : this.listeners) {
            if (holder != null) {
                result = Math.min(result, holder.timeout);
            }
        }
        return result;
    }

    /**
     * Returns the smallest holder interval with a floor of 1000 ms, so intervals of 500 and 5000
     * give 1000. With no holders the result stays Long.MAX_VALUE.
     */
    public final long getMinInterval() {
        long result = Long.MAX_VALUE;
        for (ListenerHolder holder : this.listeners) {
            if (holder != null) {
                result = Math.min(result, holder.interval);
            }
        }
        if (result < 1000L) {
            result = 1000L;
        }
        return result;
    }

    public final void updateRequests() {
        // Each capability below is switched on when any holder asks for it. Otherwise a null is
        // posted, which passes no queue or hub to the manager.
        boolean usesNetwork = false;
        for (ListenerHolder holder : this.listeners) {
            if (holder != null && holder.usesNetwork) {
                usesNetwork = true;
                break;
            }
        }
        if (usesNetwork) {
            PendingQueue queue = PendingQueue.getInstance();
            LocationManager2 manager = LocationManager2.getInstance();
            if (manager.checkInitialized()) {
                manager.handler.post(new SetLocationConfigTask(manager, queue));
            }
        } else {
            LocationManager2 manager = LocationManager2.getInstance();
            if (manager.checkInitialized()) {
                manager.handler.post(new SetLocationConfigTask(manager, null));
            }
        }
        boolean usesSensor = false;
        for (ListenerHolder holder : this.listeners) {
            if (holder != null && holder.usesSensor) {
                usesSensor = true;
                break;
            }
        }
        if (usesSensor) {
            SensorHub hub = SensorHub.getInstance();
            LocationManager2 manager = LocationManager2.getInstance();
            if (manager.checkInitialized()) {
                manager.handler.post(new SetLocationListenerTask(manager, hub));
            }
        } else {
            LocationManager2 manager = LocationManager2.getInstance();
            if (manager.checkInitialized()) {
                manager.handler.post(new SetLocationListenerTask(manager, null));
            }
        }
        boolean anyGas = false;
        LocationManager2 manager = LocationManager2.getInstance();
        for (ListenerHolder holder : this.listeners) {
            if (holder != null && holder.geoAllowed) {
                anyGas = true;
                break;
            }
        }
        if (manager.checkInitialized()) {
            manager.handler.post(new SetGeoAllowedTask(anyGas));
        }
        // The loop leaves mode at the last non-null holder's extraMode.
        int mode = 1;
        for (ListenerHolder holder : this.listeners) {
            if (holder != null) {
                mode = holder.extraMode;
            }
        }
        if (mode != 1 && mode == 2) {
            manager = LocationManager2.getInstance();
            manager.setExtra("");
        } else {
            manager = LocationManager2.getInstance();
            manager.setExtra("");
        }
        NetworkManager networkManager = NetworkManager.getInstance(this.context);
        long timeout = getMaxInterval();
        boolean preferHttps = false;
        for (ListenerHolder holder : this.listeners) {
            if (holder != null && holder.httpsMode == 1) {
                preferHttps = true;
                break;
            }
        }
        boolean enableHttps = preferHttps ? true : false;
        try {
            networkManager.httpsEnabled = enableHttps;
            // The timeout comes from getMaxInterval, so it is at most 30000 and fits in an int.
            networkManager.timeout = Long.valueOf(timeout).intValue();
        } catch (Throwable t) {
            DebugLog.error("NetworkManager", "setOption", t);
        }
        if (!this.listeners.isEmpty()) {
            // When a request is already active, the callback is cleared and a refresh is posted
            // before the new request below.
            if (this.running) {
                manager = LocationManager2.getInstance();
                if (manager.checkInitialized()) {
                    manager.callback = null;
                    manager.handler.post(new RefreshTask(manager));
                }
            }
            manager = LocationManager2.getInstance();
            mode = 0;
            // Mode starts from the first holder's value and stays only while every holder shares
            // 1, or every holder shares 2. Any mix becomes 4 and stays 4. Holders 1,1 give 1; 1,2
            // give 4; a single holder with 3 gives 3.
            for (ListenerHolder holder : this.listeners) {
                if (holder == null) {
                    continue;
                }
                if (mode == 0) {
                    mode = holder.locationMode;
                } else if (!(mode == 1 && holder.locationMode == 1)) {
                    if (!(mode == 2 && holder.locationMode == 2)) {
                        mode = 4;
                    }
                }
            }
            long minTimeMs = getMinInterval();
            // The smallest holder distance is used, floored at 0. It stays Float.MAX_VALUE only if
            // every entry is null.
            float minDistance = Float.MAX_VALUE;
            for (ListenerHolder holder : this.listeners) {
                if (holder != null) {
                    minDistance = Math.min(minDistance, holder.minDistance);
                }
            }
            if (minDistance < 0.0F) {
                minDistance = 0.0F;
            }
            // The once flag is true when any holder uses the sensor, the same test as the one used
            // for the listener task earlier in this method.
            boolean once = false;
            for (ListenerHolder holder : this.listeners) {
                if (holder != null && holder.usesSensor) {
                    once = true;
                    break;
                }
            }
            if (manager.checkInitialized()) {
                manager.callback = this.callbackForwarder;
                manager.handler.post(new RequestLocationTask(manager, mode, minTimeMs, minDistance, once));
            }
            // Set even when the manager is not initialized and nothing was posted.
            this.running = true;
        }
    }





    /**
     * Does nothing while any holder remains. Otherwise it refreshes, then pauses the manager and
     * marks the service idle so addListener will resume it.
     */
    public final void releaseIdle() {
        if (!this.listeners.isEmpty()) {
            return;
        }
        try {
            LocationManager2 manager = LocationManager2.getInstance();
            if (manager.checkInitialized()) {
                manager.callback = null;
                manager.handler.post(new RefreshTask(manager));
            }
            manager = LocationManager2.getInstance();
            if (manager.checkInitialized()) {
                manager.handler.post(new PauseTask(manager));
            }
            this.idle = true;
        } catch (Throwable t) {
            DebugLog.error("AutoNaviLocationServiceAdapter", "releaseIdle", t);
        }
        // Cancelling the timeout and clearing running mean no failure report fires while idle, and
        // the next request is posted without a prior refresh.
        this.handler.removeCallbacks(this.timeoutTask);
        this.running = false;
    }


    public final void notifyLocation(AmapLocation location, long status, String key, String value) {
        // Only status 0 counts as a fix. It is throttled per holder and marks hasPendingFix; any
        // other status reaches every holder.
        boolean shouldDeliver = status == 0L;
        dispatchLocation(location, status, key, value, shouldDeliver);
    }

    public final void scheduleNotify() {
        // With no holders no timeout is armed.
        if (this.listeners.isEmpty()) {
            return;
        }
        Handler handler = this.handler;
        Runnable task = this.timeoutTask;
        long maxInterval = getMaxInterval();
        long delay = maxInterval;
        boolean withinInterval = false;
        if (this.hasPendingFix) {
            long elapsed = System.currentTimeMillis() - this.lastNotifyTime;
            if (elapsed >= 0 && elapsed <= maxInterval) {
                withinInterval = true;
            }
        }
        // If a fix was delivered within the last maxInterval ms, the wait grows by one minimum
        // interval. For example, maxInterval 30000, minInterval 5000 and a fix 10 s ago give
        // 35000; with no recent fix the delay is 30000. A negative elapsed time, after a clock
        // change, counts as no recent fix.
        if (withinInterval) {
            long minInterval = getMinInterval();
            // Guards the sum against overflow, for instance when a holder interval is near
            // Long.MAX_VALUE.
            if (minInterval > Long.MAX_VALUE - maxInterval) {
                delay = Long.MAX_VALUE;
            } else {
                delay = maxInterval + minInterval;
            }
        }
        handler.postDelayed(task, delay);
    }
}
