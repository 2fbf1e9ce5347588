/*
 * Collects GPS fixes and pairs each accepted one with the current Wi-Fi scan snapshot and cell
 * list, passing both to the callback as a TrackState.Sample. start and stop add and remove the
 * location and satellite listeners; an accepted fix registers the Wi-Fi scanner and cell collector
 * when they are not already registered, and a 30 s timeout, re-armed by each accepted fix,
 * unregisters them again. Satellite updates switch periodic Wi-Fi scanning off when the count
 * drops below 4 and back on when it reaches 4 or more, and feed the callback owner's TrackBuilder.
 * A non-null callback must be a CollectorCallback, since both listeners cast it to one.
 */
package location.sensor;

import location.SdkServices;
import android.os.SystemClock;

import threading.AppContext;
import app.json.JsonListener;
import app.json.JsonSource;
import app.launch.CoroutineLauncher;
import app.location3.LocationRequest;
import app.location7.LocationRequester;
import app.location3.LocationService;
import app.location3.SatelliteListener;
import app.gnss.GnssSampleRecord;
import app.rtk.RtkConfigProvider;
import app.flags.RuntimeFlags;
import app.source.Callback;
import app.source.Source;
import app.sdkinfo.SdkInfo;
import logging.Logger2;
import app.thread.HandlerFactory;
import app.thread.HandlerWrapper;
import app.wifi.WifiProvider;
import location.track.TrackBuilder;
import location.track.TrackState;
import location.upload.CollectorCallback;
import location.upload.UploadSettings.UploadConfig;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LocationCollector {

    /**
     * True while the Wi-Fi scanner and cell collector listeners are registered; keeps
     * registerListeners and unregisterListeners from repeating their work.
     */
    public boolean initialized = false;
    public final AppContext executor;
    public final HandlerWrapper timeoutHandler;
    public final LocationCallback callback;
    public final WifiScanner wifiScanner;
    public final CellInfoCollector cellCollector;
    /**
     * Serialises start and stop.
     */
    public final Object lock = new Object();
    /**
     * Set by start and cleared by stop; fixes arriving while false are dropped.
     */
    public boolean collecting;
    /**
     * True when the last satellite update reported fewer than 4 satellites; only a change of this
     * value touches the scan messages.
     */
    public boolean connected;
    public final LocationRequest gpsListener;
    public final SatelliteListener signalListener;
    public final Runnable timeoutTask;

    public LocationCollector(UploadConfig config, LocationCallback callback, AppContext context) {
        this.gpsListener = new LocationRequest("collection") {
            @Override
            public void onLocation(AmapLocation location) {
                // Only fixes whose a field equals "gps" are used.
                if (location == null || !"gps".equals(location.a)) {
                    return;
                }
                if (!collecting) {
                    return;
                }
                boolean debug = Logger2.level == 1;
                boolean busy = ((RtkConfigProvider) CoroutineLauncher.services.getConfig()).isBusy();
                // Skipped in debug log level, when the subType code is 768, or when the config reports
                // busy.
                if (!debug && location.subType != 768 && !busy) {
                    try {
                        // Rejects fixes where f is not strictly between -90 and 90 or g is not
                        // strictly between -180 and 180; a value of exactly 90 is rejected.
                        if (!"gps".equalsIgnoreCase(location.a)
                                || !(location.f > -90.0d && location.f < 90.0d)
                                || !(location.g > -180.0d && location.g < 180.0d)) {
                            return;
                        }
                        if (timeoutHandler != null) {
                            // Each accepted fix pushes the teardown back to 30 s from now, so the
                            // listeners stay registered only while fixes keep arriving.
                            timeoutHandler.removeCallbacks(timeoutTask);
                            timeoutHandler.postDelayed(timeoutTask, 30000L);
                        }
                        // Called on every accepted fix; once initialized is true it only sets the
                        // flag again.
                        registerListeners(LocationCollector.this);
                        if (callback != null) {
                            WifiScanner.ScanSnapshot snapshot = wifiScanner.getScanSnapshot();
                            TrackState.Sample sample = new TrackState.Sample();
                            sample.location = location;
                            // The sample keeps the snapshot's own list, detached from later scans.
                            sample.points = snapshot.results;
                            // startTime carries lastScanId and endTime the time of the last
                            // successful scan, or 0 if none.
                            sample.startTime = wifiScanner.lastScanId;
                            sample.valid = ((WifiProvider) CoroutineLauncher.services.getWifi()).isWifiReady()
                                    || ((WifiProvider) CoroutineLauncher.services.getWifi()).isCellReady();
                            sample.endTime = snapshot.timestamp;
                            sample.quality = (byte) ((RuntimeFlags) CoroutineLauncher.services.getCell())
                                    .getSignalType();
                            sample.provider = ((RuntimeFlags) CoroutineLauncher.services.getCell()).isIndoor();
                            // getCellList may re-read the cell source and sets one cell's weight
                            // before the list is attached.
                            sample.satellites = cellCollector.getCellList();
                            sample.ready = cellCollector.enabled;
                            ((CollectorCallback) callback).onSample(location, sample);
                        }
                    } catch (Throwable t) {
                        Logger2.warn("SignalWrapper", t);
                    }
                }
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }

            @Override
            public void onProviderStatus(int status, String provider) {
            }
        };
        this.signalListener = new SatelliteListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onError(int count) {
            }

            @Override
            public void onSatellitesUpdated(int count, float snr, List<GnssSampleRecord> satellites) {
                // Fewer than 4 satellites counts as connected: 3 gives true, 4 gives false.
                boolean connectedNow = count < 4;
                if (connected != connectedNow) {
                    connected = connectedNow;
                    WifiScanner scanner = wifiScanner;
                    ReentrantReadWriteLock scanLock = scanner.readWriteLock;
                    if (connectedNow) {
                        scanLock.readLock().lock();
                        try {
                            // Removing the queued message 2 stops the scan loop until a scan
                            // result or another message 2 re-queues it.
                            scanner.handler.removeMessages(2);
                        } finally {
                            scanLock.readLock().unlock();
                        }
                    } else {
                        scanLock.readLock().lock();
                        HandlerWrapper scanHandler = scanner.handler;
                        try {
                            // Sends message 2 only if none is queued, so the transition does not
                            // start a second scan chain.
                            if (!scanHandler.handler.hasMessages(2)) {
                                scanHandler.sendMessage(2);
                            }
                        } finally {
                            scanLock.readLock().unlock();
                        }
                    }
                }
                if (callback != null) {
                    TrackBuilder builder = ((CollectorCallback) callback).owner.trackBuilder;
                    if (builder != null) {
                        SystemClock.elapsedRealtime();
                        builder.pending.clear();
                        for (GnssSampleRecord sat : satellites) {
                            // Keeps satellites with prn from 2 to 32 inclusive; 1 and 33 are
                            // dropped.
                            if (sat.prn > 1 && sat.prn <= 32) {
                                builder.pending.add(sat);
                            }
                        }
                        // Stored in hundredths: snr 35.27 becomes 3527.
                        builder.snr = (short) Math.round(snr * 100.0f);
                        // Clamped to 127 so the count fits in a byte; 200 becomes 127.
                        builder.satelliteCount = count <= 127 ? (byte) count : 127;
                    }
                }
            }
        };
        this.timeoutTask = new Runnable() {
            @Override
            public void run() {
                // Runs 30 s after the last accepted fix and tears down the Wi-Fi and cell
                // listeners; the location and satellite listeners stay as they are.
                LocationCollector.this.unregisterListeners();
            }
        };

        this.executor = context;
        this.timeoutHandler = SdkServices.handlerFactory.createHandlerWrapper(context);
        this.callback = callback;
        this.wifiScanner = new WifiScanner(config, context);
        this.cellCollector = new CellInfoCollector(context);
    }

    /**
     * Registers only on the first call after construction or after unregisterListeners. Message 0
     * is sent under the scanner's write lock, so it does not interleave with read-locked sends of
     * other messages. The cell collector's enabled flag is read from config before its listeners
     * are added, so submissions before the first type 2 config message already follow the config.
     */
    public static void registerListeners(LocationCollector collector) {
        if (!collector.initialized) {
            WifiScanner scanner = collector.wifiScanner;
            ReentrantReadWriteLock scanLock = scanner.readWriteLock;
            scanLock.writeLock().lock();
            try {
                scanner.handler.sendMessage(0);
            } finally {
                scanLock.writeLock().unlock();
            }
            CellInfoCollector cell = collector.cellCollector;
            boolean enabled = ((RtkConfigProvider) CoroutineLauncher.services.getConfig()).isEnabled();
            cell.enabled = enabled;
            JsonSource config = CoroutineLauncher.services.getConfig();
            JsonListener listener = cell.cellListener;
            AppContext context = cell.handler.scheduler;
            ((RtkConfigProvider) config).registerListener(listener, context);
            Source cellSource = CoroutineLauncher.services.getCell();
            Callback callback = cell.cellsListener;
            context = cell.handler.scheduler;
            ((RuntimeFlags) cellSource).registerListener(callback, context);
            // Arms the first refresh 15 s out on API level 29 and above, matching the rescheduling
            // in the cell collector's item callback.
            if (cell.handler != null
                    && SdkInfo.getOsApiLevel() >= 29) {
                cell.handler.removeCallbacks(cell.refreshTask);
                cell.handler.postDelayed(cell.refreshTask, 15000L);
            }
        }
        collector.initialized = true;
    }

    public void start() {
        synchronized (lock) {
            collecting = true;
            try {
                // Both listeners are added on executor; a failure here is logged and collecting
                // stays true.
                gpsListener.enabled = true;
                LocationService locationService = CoroutineLauncher.services.getLocation();
                LocationRequest searchLocationRequester = gpsListener;
                AppContext executor = LocationCollector.this.executor;
                ((LocationRequester) locationService).requestLocationUpdates(searchLocationRequester, executor);

                locationService = CoroutineLauncher.services.getLocation();
                SatelliteListener listener = signalListener;
                executor = LocationCollector.this.executor;
                ((LocationRequester) locationService).addSatelliteListener(listener, executor);
            } catch (Throwable t) {
                Logger2.warn("SignalWrapper", t);
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            collecting = false;
            // A SecurityException from the location service is ignored without logging; any other
            // failure is logged.
            try {
                LocationService locationService = CoroutineLauncher.services
                        .getLocation();
                SatelliteListener listener = signalListener;
                ((LocationRequester) locationService).removeSatelliteListener(listener);
                locationService = CoroutineLauncher.services.getLocation();
                LocationRequest searchLocationRequester = gpsListener;
                ((LocationRequester) locationService).unregisterLocationListener(searchLocationRequester);
                if (timeoutHandler != null) {
                    timeoutHandler.removeCallbacks(timeoutTask);
                }
            } catch (SecurityException ignored) {
            } catch (Throwable t) {
                Logger2.warn("SignalWrapper", t);
            }
        }
    }

    /**
     * Unregisters the cell listeners and clears the cell handler, then sends message 1 so the
     * scanner tears itself down on its own handler; initialized is cleared even when nothing was
     * registered.
     */
    public void unregisterListeners() {
        if (initialized) {
            CellInfoCollector cell = cellCollector;
            Source cellSource = CoroutineLauncher.services.getCell();
            Callback callback = cell.cellsListener;
            ((RuntimeFlags) cellSource).unregisterListener(callback);
            JsonSource config = CoroutineLauncher.services.getConfig();
            JsonListener listener = cell.cellListener;
            ((RtkConfigProvider) config).unregisterListener(listener);
            cell.handler.removeAllCallbacks();
            WifiScanner wifi = wifiScanner;
            wifi.readWriteLock.readLock().lock();
            try {
                wifi.handler.sendMessage(1);
            } finally {
                wifi.readWriteLock.readLock().unlock();
            }
        }
        initialized = false;
    }

    /**
     * Marker type; the collector's listeners cast the instance to CollectorCallback.
     */
    public interface LocationCallback {
    }
}
