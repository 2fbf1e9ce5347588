/*
 * Keeps one shared LocationRequest registered with LazyTileProxy for a provider on behalf of every
 * LocationRequest in the registry. Each callback from it is fanned out as events 1 to 4, the same
 * numbers GnssLocationHandler.onEvent switches on. When the listener set changes,
 * onListenersChanged merges the requests into the smallest interval, the smallest distance and an
 * OR of their enabled flags. It re-registers only when these change, when nothing is registered,
 * or when location mode was on at the last registration. For the "gps" provider, config may add a
 * LocationModeListener and a RetryListener, and both call restartGnss.
 */
package app.location4;

import android.os.SystemClock;

import app.listener.ListenerEntry;
import app.listener.ListenerRegistry;
import app.location3.LocationRequest;
import app.secure.prefs.StatsReporter;
import logging.Logger2;

import location.command.CommandDispatcher;
import location.command.CommandListener;
import config.ServiceLocator;
import location.SdkServices;
import location.SdkContext;
import threading.AppContext;
import app.rtk.RtkConfigProvider;
import proxy.LazyTileProxy;
import app.json.JsonListener;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.LinkedHashSet;

import org.json.JSONObject;

public final class GnssLocationManager extends ListenerRegistry {
    /**
     * Set from RtkConfigProvider after each successful registration; while it is true, every
     * listener change re-registers even when the merged values are unchanged.
     */
    public boolean locationModeEnabled;
    public String logTag;
    /**
     * Merged interval and distance currently requested. MAX_VALUE means nothing is requested; they
     * are reset on a failed request or when the last listener leaves, so the next merge always
     * differs.
     */
    public long minIntervalMs;
    public double minDistance;
    public LocationModeListener modeListener;
    public RetryListener retryListener;
    public final LocationRequest listener;
    public final String provider;
    /**
     * Reused by logRequestInfo, which clears it at the start of each call.
     */
    public final StringBuffer requestInfoBuffer;

    public GnssLocationManager(String provider) {
        this.logTag = "locmgr";
        this.minIntervalMs = Long.MAX_VALUE;
        this.minDistance = Double.MAX_VALUE;
        this.requestInfoBuffer = new StringBuffer();
        // The only request handed to LazyTileProxy; onListenersChanged overwrites its interval,
        // distance and enabled flag with the merged values before each registration.
        this.listener = new LocationRequest("GnssLocationManager") {
            @Override
            public void onLocation(AmapLocation location) {
                GnssLocationManager.this.dispatchEvent(1, location);
                // Stamping lastLocationTime lets RetryListener measure the time since the last
                // fix.
                RetryListener retry = GnssLocationManager.this.retryListener;
                if (retry != null) {
                    retry.lastLocationTime = SystemClock.elapsedRealtime();
                    // a fix arriving shortly after a retry counts as a successful retry
                    if (retry.lastLocationTime - retry.lastRetryTime < 2000L) {
                        // Example: a retry at 10000 ms followed by a fix at 11500 ms gives 1500,
                        // below 2000, so it is reported.
                        StatsReporter.report(100770);
                    }
                }
            }

            @Override
            public void onProviderStatus(int status, String provider) {
                dispatchEventArgs((Object) provider, 2, status, 0);
            }

            @Override
            public void onProviderEnabled(String provider) {
                GnssLocationManager.this.dispatchEvent(4, provider);
            }

            @Override
            public void onProviderDisabled(String provider) {
                GnssLocationManager.this.dispatchEvent(3, provider);
            }
        };

        this.provider = provider;
        // Replaces the plain tag, so "gps" logs under "gpslocmgr".
        logTag = provider.concat("locmgr");
        if ("gps".equals(provider)) {
            try {
                // Any exception from a config lookup is swallowed; if the first lookup throws,
                // neither listener is created.
                if (ServiceLocator.ConfigAccessor.config.getBoolean(
                        "gnssReset", false)) {
                    modeListener = new LocationModeListener();
                }
                // A value of zero or below leaves retryListener null. A positive value becomes the
                // retry interval, compared against elapsedRealtime differences in milliseconds.
                long lt = ServiceLocator.ConfigAccessor.config.getLong(0, "gllt");
                if (lt > 0) {
                    retryListener = new RetryListener(lt);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public ListenerEntry createEntry(Object listener, AppContext context) {
        return new GnssLocationHandler((LocationRequest) listener, context);
    }

    @Override
    public synchronized void onListenersChanged() {
        // Runs before merging, so the log shows the merged state from the previous change.
        logRequestInfo();
        if (this.listenerCount() > 0) {
            boolean update = !this.registered || this.locationModeEnabled;
            double minDistance = Double.MAX_VALUE;
            long minInterval = Long.MAX_VALUE;
            boolean type = false;
            // Example: requests (1000 ms, 5.0, false) and (5000 ms, 0.0, true) merge to 1000 ms,
            // 0.0 and enabled true.
            for (LocationRequest request : (LinkedHashSet<LocationRequest>) this.snapshotTargets()) {
                minInterval = Math.min(minInterval, request.intervalMillis);
                minDistance = Math.min(minDistance, request.minDistance);
                type |= request.enabled;
            }

            if (this.minIntervalMs != minInterval || this.minDistance != minDistance) {
                this.minIntervalMs = minInterval;
                this.minDistance = minDistance;
                update = true;
            }

            this.listener.enabled = type;
            this.listener.minDistance = this.minDistance;
            this.listener.intervalMillis = this.minIntervalMs;
            // An existing registration is undone first, through unregisterLocationListener for
            // "gps" and registerLocationListener for other providers, and then requested again
            // with the new values.
            if (update) {
                if (this.registered) {
                    if ("gps".equals(this.provider)) {
                        LazyTileProxy.INSTANCE.unregisterLocationListener(this.listener);
                    } else {
                        LazyTileProxy.INSTANCE.registerLocationListener(this.listener);
                    }
                }

                if ("gps".equals(this.provider)) {
                    this.registered = LazyTileProxy.INSTANCE.requestSingleLocation(this.listener, SdkContext.scheduler);
                } else {
                    this.registered = LazyTileProxy.INSTANCE.requestLocationUpdates(this.listener, SdkContext.scheduler);
                }
                // modeChanged starts as whether GPS is off right now, so a later switch on makes
                // the mode listener restart GNSS. Its registered flag keeps it from being
                // registered twice.
                if (this.modeListener != null && this.registered && !this.modeListener.registered) {
                    this.modeListener.modeChanged = !SdkServices.services.getGpsState().isGpsEnabled();
                    ((RtkConfigProvider) SdkServices.services.getConfig()).registerListener(this.modeListener, SdkContext.scheduler);
                    this.modeListener.registered = true;
                }
                // Added after every successful request and removed only when the last listener
                // leaves.
                if (this.retryListener != null && this.registered) {
                    CommandDispatcher.addListener(this.retryListener);
                }
                if (!this.registered) {
                    // A failed request resets the merged values, so the next listener change tries
                    // again.
                    this.minIntervalMs = Long.MAX_VALUE;
                    this.minDistance = Double.MAX_VALUE;
                } else {
                    this.locationModeEnabled = ((RtkConfigProvider) SdkServices.services.getConfig()).isLocationModeEnabled();
                }
            }
        } else if (this.listenerCount() == 0 && this.registered) {
            // The last listener has left. The registration is undone, the merged values are reset,
            // and both helper listeners are detached; modeChanged is cleared so a later
            // registration recomputes it.
            this.registered = false;
            this.minIntervalMs = Long.MAX_VALUE;
            this.minDistance = Double.MAX_VALUE;
            if ("gps".equals(this.provider)) {
                LazyTileProxy.INSTANCE.unregisterLocationListener(this.listener);
            } else {
                LazyTileProxy.INSTANCE.registerLocationListener(this.listener);
            }

            if (this.modeListener != null && this.modeListener.registered) {
                this.modeListener.modeChanged = false;
                ((RtkConfigProvider) SdkServices.services.getConfig()).unregisterListener(this.modeListener);
                this.modeListener.registered = false;
            }


            if (this.retryListener != null) {
                CommandDispatcher.removeListener(this.retryListener);
            }
        }

        // Called after every change, including one that leaves the registration as it was.
        LazyTileProxy.INSTANCE.start();
    }

    /**
     * Only calls LazyTileProxy.stop(), and only while registered, with GPS enabled and for the
     * "gps" provider.
     */
    public final void restartGnss() {
        if (this.registered && SdkServices.services.getGpsState().isGpsEnabled() && "gps".equals(this.provider)) {
            LazyTileProxy.INSTANCE.stop();
        }
    }

    public final void logRequestInfo() {
        try {
            requestInfoBuffer.setLength(0);
            // Example output: "gps req info 1000,0.0,true,2[name,request,1000,0.0,true*...]", one
            // starred group per non-null request. Any exception is swallowed, so logging never
            // breaks onListenersChanged.
            requestInfoBuffer.append(provider + " req info ").append(this.minIntervalMs)
                    .append(",").append(this.minDistance)
                    .append(",").append(this.registered)
                    .append(",").append(this.listenerCount())
                    .append("[");
            for (LocationRequest request : (LinkedHashSet<LocationRequest>) this.snapshotTargets()) {
                if (request != null) {
                    requestInfoBuffer.append(request.providerName)
                            .append(",").append(request.toString())
                            .append(",").append(request.intervalMillis)
                            .append(",").append(request.minDistance)
                            .append(",").append(request.enabled)
                            .append("*");
                }
            }
            requestInfoBuffer.append("]");
            Logger2.info(logTag, requestInfoBuffer.toString());
        } catch (Exception e) {
        }

    }

    /**
     * Acts only on message type 1 while the manager is registered. A message seen while GPS is off
     * sets modeChanged; a later message with GPS on then calls restartGnss.
     */
    public final class LocationModeListener implements JsonListener {
        public boolean modeChanged = false;
        public boolean registered;

        @Override
        public void onMessage(JSONObject conf, long type) {
            if (type != this.getMessageType()) {
                return;
            }

            if (!GnssLocationManager.this.registered) {
                return;
            }

            if (!SdkServices.services.getGpsState().isGpsEnabled()) {
                this.modeChanged = true;
                return;
            }

            if (this.modeChanged) {
                GnssLocationManager.this.restartGnss();
                Logger2.info(GnssLocationManager.this.logTag, "location mode change request: " + "gps".equals(GnssLocationManager.this.provider));
            }

        }

        @Override
        public long getMessageType() {
            return 1L;
        }
    }

    /**
     * On command event 1, while CommandDispatcher.enabled holds, restarts GNSS once no fix has
     * arrived for retryIntervalMs. Example: a 30000 ms interval, a last fix at 100000 and an event
     * at 131000 give 31000, so it restarts and lastRetryTime becomes 131000. lastLocationTime
     * starts at 0, so the first event after that much uptime also restarts.
     */
    public final class RetryListener implements CommandListener {
        public long retryIntervalMs;
        public long lastRetryTime = 0L;
        public long lastLocationTime = 0L;

        public RetryListener(long retryIntervalMs) {
            this.retryIntervalMs = 0;
            this.retryIntervalMs = retryIntervalMs;
        }

        @Override
        public void onEvent(int event) {
            switch (event) {
                case 1:
                    if (!CommandDispatcher.enabled) {
                        return;
                    }

                    // no fix for longer than the configured interval: restart GNSS
                    if (SystemClock.elapsedRealtime() - this.lastLocationTime >= this.retryIntervalMs) {
                        GnssLocationManager.this.restartGnss();
                        StatsReporter.report(100769);
                        // Read by the shared request's onLocation, which reports a fix within 2000
                        // ms of this time.
                        this.lastRetryTime = SystemClock.elapsedRealtime();
                        Logger2.info(GnssLocationManager.this.logTag, "gnss lose retryStart");
                    }
            }

        }

        @Override
        public long getMask() {
            return 1L;
        }
    }
}
