/*
 * Runs the GNSS side of location. start registers gpsRequest and a satellite listener and arms two
 * handler timers. Every platform fix then goes through processLocation, which adds NMEA data and
 * screens the fix for forgery, restricted areas, algorithm fences and indoor mismatch, then drops
 * it or dispatches it to the listener. Each accepted fix rearms gpsLossTask and
 * softGnssTimeoutTask, so those run only after a gap without accepted fixes. Scene events from
 * CommandDispatcher start and stop the soft RTK locator and HmsLocationUpdater, whose fixes go to
 * the listener without passing through processLocation.
 */
package app.heartbeat;

import location.SdkServices;
import android.os.SystemClock;

import app.adapter.ListenerListAdapter;
import location.buffer.LocationBuffer;
import location.LocationCallback;
import app.config.LocationConfig;
import threading.AppContext;
import app.core.CoroutineLauncher;
import app.fence.FenceChecker;
import location.fence.FenceTracker;
import fetch.FetchManager;
import fetch.FetchTask;
import app.gnss.GnssSampleRecord;
import app.gnss3.FeedLocationTask;
import app.gnss3.GnssAlgoManager;
import app.gnss3.GnssController;
import app.gnss3.GnssSignalCollector;
import app.gnss3.RestrictorManager;
import app.gnss3.ThreeDmaDetector;
import app.gnss4.GnssRequest;
import app.gpsconfig.GpsConfigUtil;
import app.iod.GnssLossDetector;
import app.iod.IodManager;
import app.iod.NmeaManager;
import app.listeners2.ProviderInfo;
import app.location.ServiceLocator;
import app.location.db.CacheRequest;
import app.location.db.CacheStore;
import app.location2.CachedLocation;
import app.location3.LocationRequest;
import app.location3.SatelliteListener;
import app.location5.LocationExecutor;
import app.locator.LocationManagerBase;
import app.download.HttpRequest;
import app.location7.LocationRequester;
import app.queue.PendingQueue2;
import app.request.LocationRequestManager;
import app.rtk.GnssSoftLocator2;
import app.rtk.LocatorFactory;
import app.sdkinfo.SdkInfo;
import app.secure.prefs.StatsReporter;
import app.fence.FenceLoader;
import app.status.StatusService;
import logging.Logger2;
import app.text.StringHelper;
import app.thread.HandlerFactory;
import app.thread.HandlerWrapper;
import app.util.StringUtils;

import com.amap.ams.gnss.GnssSoftLocator;
import com.amap.location.support.bean.location.AmapLocation;

import geo.GpsFix;

import gnss.algo.FenceLoadCallback;
import gnss.algo.GnssFence;
import gnss.algo.GnssFenceManager;
import gnss.algo.TreeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import location.command.CommandDispatcher;
import location.command.CommandListener;
import location.filter.LocationFilter;

import org.json.JSONObject;

public final class GpsLocator extends LocationManagerBase {
    public final AppContext appContext;
    public final HandlerWrapper handler;
    /**
     * Set to true in the constructor and passed as the last argument of every
     * Logger2.recordGpsResult call made here.
     */
    public final boolean primary;
    public final GnssLossDetector gnssLossDetector;
    public final LocationFilter locationFilter;
    public final GnssAlgoManager algoManager;
    public final GnssController gnssController;
    public final ForgeryConfig forgeryConfig;
    public final IndoorGpsMonitor indoorMonitor;

    /**
     * Static, so it is shared by all instances. It is read from config only for product type 8.
     * When true, start posts the first soft timeout after 100, and accepted fixes no longer stop
     * software GNSS.
     */
    public static boolean keepAlgoSoft;
    /**
     * Delay before gpsLossTask runs. start and every accepted fix rearm it, so the task fires only
     * after this long without an accepted fix.
     */
    public final int gpsLossDelay = 10000;
    /**
     * Delay for softGnssTimeoutTask after each accepted fix. start also uses it unless
     * keepAlgoSoft is set.
     */
    public final int softGnssDelay = 2000;
    /**
     * processLocation sends a heartbeat at most once per interval, measured with elapsedRealtime.
     * heartbeatRequest's result sets interval to fastInterval when the network fix is
     * distanceThreshold or more from CommandDispatcher.lastLocation; otherwise interval goes back
     * to slowInterval. Example: a move of 2500 switches interval to 10000.
     */
    public boolean heartbeatEnabled = false;
    public int slowInterval = 300000;
    public int fastInterval = 10000;
    public int distanceThreshold = 2000;
    public int interval = 300000;
    public int distance = 0;
    /**
     * Each scene is wrapped in '#' on both sides, so a lookup of "#" + scene + "#" matches only
     * whole entries. Scene 1 finds "#1#", but scene 12 gives "#12#", which the default string does
     * not contain.
     */
    public String rtkScenes = "#5#1#2#";
    /**
     * Holds the elapsedRealtime of the last heartbeat. At 0, the first eligible fix sends a
     * heartbeat once uptime has reached interval.
     */
    public long lastHeartbeatTime = 0L;
    /**
     * While this is null, satelliteListener ignores every status update.
     */
    public ProviderInfo satelliteInfo;
    public GnssSoftLocator2 softLocator;
    public HmsLocationUpdater hmsUpdater;

    /**
     * Holds the state for the frozen-fix check in processLocation. lastLocation is the reference
     * fix, count is the number of exact repeats seen, and size is the repeat count at which fixes
     * get flagged.
     */
    public static final class NoMoveFilter {
        public AmapLocation lastLocation;
        public int count = 0;
        public final int size;

        public NoMoveFilter() {
            int configured = ServiceLocator.Holder.instance.getInt(0, "gnssfilter_nmsize");
            // Sizes 1 to 4 are raised to 5. Zero or negative values are kept and turn the check
            // off, because processLocation and start act only when size is above 0. Example: 3
            // becomes 5, and 8 stays 8.
            size = configured > 0 && configured < 5 ? 5 : configured;
        }
    }

    /**
     * Holds flags read once from the "forgery" JSON config: two vendor-specific switches, the
     * second on by default, and a common check that applies on any device. lastForgedLocation
     * keeps the most recently flagged fix for the repeat test.
     */
    public final class ForgeryConfig {
        public AmapLocation lastForgedLocation;
        public boolean xiaomi = false;
        public boolean vivo = true;
        public boolean common = false;
        public final NoMoveFilter noMoveFilter = new NoMoveFilter();

        public ForgeryConfig() {
            // If reading the config throws, the defaults set above stay in place and GpsLocator
            // construction carries on.
            try {
                JSONObject json = ServiceLocator.Holder.instance.getJson("forgery", new JSONObject());
                xiaomi = json.optBoolean("xiaomi", false);
                vivo = json.optBoolean("vivo", true);
                common = json.optBoolean("common", false);
                Logger2.info("gpsloc", "eanble:," + (xiaomi ? 1 : 0) + "," + (vivo ? 1 : 0) + "," + (common ? 1 : 0));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Holds state for the indoor check in processLocation. skipIndoor, from config key
     * skipIndoorGps, turns the whole check on. requesting tracks whether networkRequest is
     * registered with the request manager. networkLocation holds the newest network result, whose
     * age is judged by its d field.
     */
    public final class IndoorGpsMonitor {
        public boolean requesting;
        public CachedLocation networkLocation;
        public final CacheRequest networkRequest = new CacheRequest(256) {
            @Override
            public final void onResult(CachedLocation result) {
                // A null result is ignored, so the previous network fix stays in place.
                if (result != null) {
                    IndoorGpsMonitor.this.networkLocation = result;
                    StatsReporter.report(102138, result.summary.getBytes());
                }
            }
        };
        public boolean skipIndoor;

        public IndoorGpsMonitor() {
            try {
                skipIndoor = ServiceLocator.Holder.instance.getBoolean("skipIndoorGps", false);
                Logger2.info("gpsloc", "indoor gnss float:" + skipIndoor);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs a second locator from LocatorFactory in one scene, limited to configured city codes.
     * pending records that a start was asked for. started records that the locator is running.
     * lastLocation together with timeout lets the RTK callback give way to a recent fix from this
     * locator.
     */
    public final class HmsLocationUpdater {
        public boolean pending;
        public boolean started;
        public AmapLocation lastLocation;
        public long timeout;
        public final HmsUpdateCallback sceneCallback;
        public final GnssSoftLocator2 locator;
        public String[] cities;

        public HmsLocationUpdater() {
            timeout = 10000L;
            LocationCallback hmsCallback = new LocationCallback() {
                @Override
                public final void onLocationChanged(AmapLocation location) {
                    // Only gps-provider fixes with type 14 or 15 are passed on. lastLocation is
                    // updated only when a listener actually received the fix, and the RTK callback
                    // checks against that value.
                    if (!AmapLocation.i(location)) {
                        Logger2.warn("gpsloc", "hms loc is null");
                        return;
                    }
                    if ("gps".equals(location.a)) {
                        int type = location.b;
                        if (type == 14 || type == 15) {
                            HmsLocationUpdater updater = HmsLocationUpdater.this;
                            LocationCallback callback = GpsLocator.this.listener;
                            if (callback != null) {
                                callback.onResult(location);
                                updater.lastLocation = location;
                            }
                        }
                    }
                }

                @Override
                public final void onStatusChanged(int status, String message) {
                }

                @Override
                public final void onResult(AmapLocation location) {
                }
            };
            sceneCallback = new HmsUpdateCallback(this);
            // The "hms" config is read only when the factory returns a locator. Otherwise timeout
            // stays 10000 and cities stays null, so start never finds a city and never starts
            // anything.
            locator = LocatorFactory.instance.create("9");
            if (locator != null) {
                locator.init();
                locator.callback = hmsCallback;
                JSONObject jsonObject = ServiceLocator.Holder.instance.getJson("hms", new JSONObject());
                timeout = jsonObject.optLong("timeout", 10000L);
                // An empty city setting splits into one empty entry, which start skips, so no city
                // ever matches.
                cities = jsonObject.optString("city", "").split(",");
            }
        }

        /**
         * Sets pending and registers sceneCallback before checking the city. If the current city
         * code is not listed, each later event delivered to sceneCallback calls start again, until
         * a match starts the locator or stop clears pending. Returns at once if the locator is
         * already started.
         */
        public final void start() {
            if (started) {
                return;
            }
            pending = true;
            CommandDispatcher.addListener(sceneCallback);
            boolean inCity = false;
            String[] cityList = cities;
            if (cityList != null) {
                for (String city : cityList) {
                    if (!StringUtils.isEmpty(city) && city.equals(SdkInfo.getCityCode())) {
                        inCity = true;
                        break;
                    }
                }
            }
            // started becomes true only when a locator exists and was started. Without a locator,
            // started stays false and later calls repeat the city check.
            if (inCity) {
                GnssSoftLocator2 gnssSoftLocator = locator;
                if (gnssSoftLocator != null) {
                    gnssSoftLocator.start();
                    started = true;
                }
            }
        }
    }

    /**
     * Field initializers run before this body: gpsRequest, sceneListener, heartbeatRequest,
     * satelliteListener and both tasks. So gpsRequest already exists when it is used below.
     * rtkCallback sends soft RTK fixes straight to the listener and bypasses processLocation.
     */
    public GpsLocator(AppContext appContext) {
        LocationCallback rtkCallback = new LocationCallback() {
            @Override
            public final void onLocationChanged(AmapLocation location) {
                // A fix for which AmapLocation.i returns false is logged and dropped.
                if (!AmapLocation.i(location)) {
                    Logger2.warn("gpsloc", "rtk loc is null");
                    return;
                }
                if ("gps".equals(location.a)) {
                    int type = location.b;
                    if (type == 14 || type == 15) {
                        HmsLocationUpdater updater = GpsLocator.this.hmsUpdater;
                        // a recent hms fix takes precedence over the soft rtk result
                        if (updater != null && updater.lastLocation != null
                                && System.currentTimeMillis() - updater.lastLocation.d < updater.timeout) {
                            // Example: with timeout 10000, an updater fix stamped 4000 earlier
                            // drops this RTK fix. At 12000 old, the RTK fix is forwarded.
                            return;
                        }
                        LocationCallback callback = GpsLocator.this.listener;
                        if (callback != null) {
                            callback.onResult(location);
                        }
                    }
                }
            }

            @Override
            public final void onProviderDisabled(String provider) {
            }

            @Override
            public final void onProviderEnabled(String provider) {
            }

            @Override
            public final void onStatusChanged(int status, String message) {
            }

            @Override
            public final void onResult(AmapLocation location) {
            }
        };
        // Handed to LocationFilter as its output. Any fix delivered here goes straight to the
        // listener, without the checks in processLocation.
        LocationRequest resultForwarder = new LocationRequest() {
            @Override
            public final void onLocationChanged(AmapLocation location) {
                LocationCallback callback = GpsLocator.this.listener;
                if (callback != null) {
                    callback.onResult(location);
                }
            }

            @Override
            public final void onProviderDisabled(String provider) {
            }

            @Override
            public final void onProviderEnabled(String provider) {
            }

            @Override
            public final void onStatusChanged(int status, String message) {
            }
        };
        primary = true;
        this.appContext = appContext;
        // This handler carries gpsLossTask and softGnssTimeoutTask, so it has to exist before
        // start posts them.
        handler = SdkServices.handlerFactory.createHandlerWrapper(appContext);
        NmeaManager.getInstance().init(appContext);
        new GnssSignalCollector(appContext);
        gnssLossDetector = new GnssLossDetector(appContext);
        // algoManager is initialised first because LocationFilter and GnssController both receive
        // it.
        algoManager = new GnssAlgoManager();
        algoManager.init();
        RestrictorManager.getInstance().init(appContext);
        locationFilter = new LocationFilter(algoManager, resultForwarder, appContext);
        gnssController = new GnssController(algoManager, appContext);
        forgeryConfig = new ForgeryConfig();
        indoorMonitor = new IndoorGpsMonitor();
        // gpsRequest already exists from its field initializer. initialize and activate are called
        // once here, before any call to start registers it.
        gpsRequest.initialize();
        gpsRequest.activate();
        // This block runs for every product type except 12. For type 12, softLocator and
        // hmsUpdater stay null, and each later use checks for null.
        if (SdkInfo.getProductType() != 12) {
            String softRtkType = ServiceLocator.getInstance().getString("rtk_type_soft", "amap");
            rtkScenes = ServiceLocator.getInstance().getString("rtk_type_soft_scene", "#5#1#2#");
            // The type value is used only for this emptiness test. Its default is non-empty, so
            // softLocator is built unless config sets an empty type.
            if (!StringUtils.isEmpty(softRtkType)) {
                softLocator = new GnssSoftLocator();
                softLocator.init();
                softLocator.setCallback(rtkCallback);
            }
            ServiceLocator.getInstance().getBoolean("softrtk_expansion", true);
            // hmsUpdater is created only when the system RTK type is "hms" and one of the two
            // vendor checks holds.
            if ("hms".equals(ServiceLocator.getInstance().getString("rtk_type_sys", ""))
                    && (StatsReporter.isHuawei() || StatsReporter.isHonor())) {
                hmsUpdater = new HmsLocationUpdater();
            }
            ServiceLocator.getInstance().registerListener(new RtkConfigListener(this), appContext);
            if (SdkInfo.getProductType() == 8) {
                keepAlgoSoft = ServiceLocator.getInstance().getBoolean("keepAlgoSoft", keepAlgoSoft);
            }
        }
    }

    @Override
    public final void destroy() {
    }

    /**
     * Registers gpsRequest with requestOptions and the satellite listener, then arms the timers,
     * the algorithm manager, the scene listener and soft RTK. All steps share one try block, so an
     * exception is logged and the remaining steps are skipped.
     */
    @Override
    public final void start() {
        try {
            gpsRequest.options = requestOptions;
            ((LocationRequester) CoroutineLauncher.providers.locationService()).requestSingleLocation(gpsRequest, appContext);
            ((LocationRequester) CoroutineLauncher.providers.locationService()).addSatelliteListener(satelliteListener, handler.appContext);
            LocationFilter filter = locationFilter;
            if (FenceLoader.filterEnabled) {
                GnssRequest request = filter.request;
                GnssAlgoManager filterManager = filter.algoManager;
                if (filterManager.enabled) {
                    filterManager.send(2, request, 3);
                }
            }
            Logger2.info("gpsloc", "req gps update");
            // removeCallbacks before each post keeps at most one pending run per task. With
            // keepAlgoSoft, the first soft timeout fires after 100 instead of softGnssDelay.
            handler.removeCallbacks(gpsLossTask);
            handler.postDelayed(gpsLossTask, gpsLossDelay);
            handler.removeCallbacks(softGnssTimeoutTask);
            handler.postDelayed(softGnssTimeoutTask, keepAlgoSoft ? 100L : softGnssDelay);
            if (FenceLoader.algoEnabled || FenceLoader.softGnssEnabled) {
                GnssAlgoManager manager = algoManager;
                if (manager != null) {
                    manager.start();
                }
            }
            CommandDispatcher.addListener(sceneListener);
            // Clearing the no-move state stops repeats from an earlier session from counting
            // toward the limit.
            NoMoveFilter noMoveFilter = forgeryConfig.noMoveFilter;
            if (noMoveFilter.size > 0) {
                noMoveFilter.lastLocation = null;
                noMoveFilter.count = 0;
            }
            // Soft RTK starts here only when the current scene is listed. Later scene changes are
            // handled by sceneListener.
            String scene = "#" + CommandDispatcher.scene + "#";
            boolean inScene = rtkScenes.contains(scene);
            if (inScene) {
                GnssSoftLocator2 locator = softLocator;
                if (locator != null) {
                    locator.start();
                }
            }
            Logger2.info("gpsloc", "rtk is in scene:" + CommandDispatcher.scene + "," + inScene);
        } catch (Exception e) {
            Logger2.error("gpsloc", "gps request error:", e);
        }
    }

    /**
     * Tears down in order: scene listener and timers first, then software GNSS, the satellite
     * listener, the algorithm manager, gpsRequest and the filter. After that come the soft RTK
     * locator, HmsLocationUpdater, the NMEA listener and the indoor network request. All steps
     * share one try block, so an exception skips the steps after it.
     */
    @Override
    public final void stop() {
        try {
            CommandDispatcher.removeListener(sceneListener);
            handler.removeCallbacks(gpsLossTask);
            handler.removeCallbacks(softGnssTimeoutTask);
            gnssLossDetector.reset();
            LocationFilter filter = locationFilter;
            if (FenceLoader.softGnssEnabled) {
                // The stop message goes only when software GNSS is active, but softActive is
                // cleared either way. The next softGnssTimeoutTask therefore sends a fresh start.
                if (filter.softActive) {
                    GnssAlgoManager filterManager = filter.algoManager;
                    if (filterManager != null && filterManager.enabled) {
                        filterManager.send(3, null, 1);
                    }
                }
                filter.softActive = false;
            }
            ((LocationRequester) CoroutineLauncher.providers.locationService()).removeSatelliteListener(satelliteListener);
            GnssAlgoManager manager = algoManager;
            if (manager != null && manager.enabled) {
                manager.send(1, null, 0);
            }
            ((LocationRequester) CoroutineLauncher.providers.locationService()).unregisterLocationListener(gpsRequest);
            LocationFilter currentFilter = locationFilter;
            if (FenceLoader.filterEnabled) {
                GnssAlgoManager filterManager = currentFilter.algoManager;
                if (filterManager.enabled) {
                    filterManager.send(3, null, 3);
                }
            }
            Logger2.info("gpsloc", "remove gps update");

            GnssSoftLocator2 locator = softLocator;
            if (locator != null) {
                locator.stop();
                Logger2.info("gpsloc", "remove rkt update");
            }

            // This is the same teardown sceneListener uses when the scene leaves 5. Clearing
            // pending stops sceneCallback from restarting the updater.
            HmsLocationUpdater updater = hmsUpdater;
            if (updater != null) {
                if (updater.started) {
                    updater.pending = false;
                    GnssSoftLocator2 hmsLocator = updater.locator;
                    if (hmsLocator != null) {
                        hmsLocator.stop();
                    }
                    CommandDispatcher.removeListener(updater.sceneCallback);
                    updater.started = false;
                }
                Logger2.info("gpsloc", "remove hms update");
            }

            NmeaManager nmeaManager = NmeaManager.getInstance();
            if (nmeaManager.listening) {
                NmeaManager.NmeaSentenceListener sentenceListener = nmeaManager.listener;
                ((LocationRequester) CoroutineLauncher.providers.locationService()).removeNmeaListener(sentenceListener);
            }
            // listening is cleared even when no listener was registered, which keeps it consistent
            // with the add and remove logic in processLocation.
            nmeaManager.listening = false;
            IndoorGpsMonitor monitor = indoorMonitor;
            if (monitor.requesting) {
                CoroutineLauncher.requestManager.remove(monitor.networkRequest);
                monitor.requesting = false;
            }
        } catch (Exception e) {
            Logger2.error("gpsloc", "gps remove error:", e);
        }
    }

    /**
     * Only CachedLocation instances are used; any other fix is ignored. d is overwritten with the
     * current wall-clock time, so the fix counts as received now. The fix is stored in algoManager
     * and posted to the ThreeDmaDetector on that detector's own handler.
     */
    public final void onNetworkLocation(AmapLocation location) {
        if (location instanceof CachedLocation) {
            CachedLocation cachedLocation = (CachedLocation) location;
            GnssAlgoManager gnssAlgoManager = algoManager;
            gnssAlgoManager.networkLocation = cachedLocation;
            cachedLocation.d = System.currentTimeMillis();
            ThreeDmaDetector threeDmaDetector = gnssAlgoManager.detector;
            if (threeDmaDetector != null && threeDmaDetector.handler != null) {
                threeDmaDetector.handler.post(new FeedLocationTask(threeDmaDetector, cachedLocation));
            }
        }
    }

    /**
     * Listens with mask 2 and acts only on event 2; any other event returns at once. On event 2 it
     * reapplies the scene rules: soft RTK runs only while the current scene is in rtkScenes, and
     * HmsLocationUpdater runs only in scene 5.
     */
    public final CommandListener sceneListener = new CommandListener() {
        @Override
        public final void onEvent(int event) {
            if (event != 2) {
                return;
            }
            try {
                String scene = "#" + CommandDispatcher.scene + "#";
                boolean inScene = rtkScenes.contains(scene);
                if (inScene) {
                    GnssSoftLocator2 locator = softLocator;
                    if (locator != null) {
                        locator.start();
                    }
                } else {
                    GnssSoftLocator2 locator = softLocator;
                    if (locator != null) {
                        locator.stop();
                    }
                }
                if (CommandDispatcher.scene == 5) {
                    HmsLocationUpdater updater = hmsUpdater;
                    if (updater != null) {
                        // start returns at once when already started and rechecks the city list,
                        // so repeated scene-5 events do not restart a running locator.
                        updater.start();
                    }
                } else {
                    HmsLocationUpdater updater = hmsUpdater;
                    if (updater != null && updater.started) {
                        updater.pending = false;
                        GnssSoftLocator2 hmsLocator = updater.locator;
                        if (hmsLocator != null) {
                            hmsLocator.stop();
                        }
                        CommandDispatcher.removeListener(updater.sceneCallback);
                        updater.started = false;
                    }
                }
                Logger2.info("gpsloc", "rtk scene:" + CommandDispatcher.scene + "," + inScene);
            } catch (Exception e) {
                Logger2.logException("gpsloc", e);
            }
        }

        @Override
        public final long getMask() {
            return 2L;
        }
    };

    /**
     * This is the platform registration made in start. Each fix goes to processLocation, with any
     * exception logged so the callback returns normally. Provider changes are only reported, and
     * status changes are passed to the listener.
     */
    public final LocationRequest gpsRequest = new LocationRequest("location") {
        @Override
        public final void onLocationChanged(AmapLocation location) {
            try {
                processLocation(GpsLocator.this, location);
            } catch (Exception e) {
                Logger2.logException("gpsloc", e);
            }
        }

        @Override
        public final void onProviderDisabled(String provider) {
            if ("gps".equals(provider)) {
                Logger2.info("gpsloc", "gps closed");
                StatsReporter.report(111);
            }
            StatsReporter.report(110146, ("provider disable:" + provider).getBytes());
        }

        @Override
        public final void onProviderEnabled(String provider) {
            StatsReporter.report(110145, ("provider enable:" + provider).getBytes());
        }

        @Override
        public final void onStatusChanged(int status, String message) {
            LocationRequest callback = GpsLocator.this.listener;
            if (callback != null) {
                callback.onStatusChanged(status, message);
            }
        }
    };

    /**
     * Handles one platform fix in stages: NMEA matching, forgery checks, restricted areas,
     * algorithm fences and indoor mismatch, then dispatch, heartbeat and timer rearming. Each drop
     * path records a code with recordGpsResult and returns before gnssLossDetector.reset and
     * before the timers are rearmed. A run of dropped fixes therefore lets gpsLossTask fire after
     * gpsLossDelay, exactly as if no fix had arrived.
     */
    public static void processLocation(GpsLocator gpsLocator, AmapLocation location) {
        if (!AmapLocation.i(location)) {
            Logger2.warn("gpsloc", "gps loc is null");
            return;
        }
        StatsReporter.report(CommandDispatcher.secondaryScene ? 102212 : 102207);
        if (CommandDispatcher.scene == 5) {
            StatsReporter.report(CommandDispatcher.secondaryScene ? 102312 : 102307);
        }

        // match the fix against the latest NMEA sentence
        NmeaManager nmeaManager = NmeaManager.getInstance();
        // Applies only to gps-provider fixes with NmeaManager enabled, on devices outside the two
        // vendor checks. The NMEA listener is added while accuracy k is above 30 and removed
        // otherwise. For example, k of 45 adds it and a following k of 12 removes it.
        if (NmeaManager.enabled && location != null && "gps".equals(location.a)
                && !StatsReporter.isHuawei() && !StatsReporter.isHonor()) {
            if (location.k > 30.0F) {
                if (!nmeaManager.listening) {
                    ((LocationRequester) CoroutineLauncher.providers.locationService())
                            .addNmeaListener(nmeaManager.listener, nmeaManager.handler);
                }
                nmeaManager.listening = true;
            } else {
                if (nmeaManager.listening) {
                    ((LocationRequester) CoroutineLauncher.providers.locationService())
                            .removeNmeaListener(nmeaManager.listener);
                }
                nmeaManager.listening = false;
            }
            if (nmeaManager.listening) {
                try {
                    NmeaManager.NmeaSentenceListener sentenceListener = nmeaManager.listener;
                    long time = location.d;
                    boolean empty = StringUtils.isEmpty(sentenceListener.sentence);
                    String[] parts;
                    // A sentence counts only if it lies within 1 s of the fix time. Otherwise subType
                    // is set to 771 as unmatched.
                    if (!empty && Math.abs(time - sentenceListener.timestamp) <= 1000L) {
                        parts = sentenceListener.sentence.split(",");
                    } else {
                        parts = null;
                    }
                    // Fewer than nine fields also counts as unmatched. Each field below is parsed
                    // in its own try, so one bad field does not stop the others from being
                    // applied.
                    if (parts == null || parts.length < 9) {
                        location.subType = 771;
                    } else {
                        try {
                            // Quality values other than 6 and 0 leave subType unchanged.
                            int quality = Integer.parseInt(parts[6]);
                            if (quality == 6) {
                                location.subType = 770;
                            } else if (quality == 0) {
                                location.subType = 769;
                            }
                        } catch (Exception e) {
                        }
                        try {
                            int satelliteCount = Integer.parseInt(parts[7]);
                            // The NMEA satellite count is written only when the fix carries none,
                            // because c returns the default 0 when the value is missing.
                            if (location.c(0, "satelliteCount") <= 0) {
                                location.g(satelliteCount, "satelliteCount");
                            }
                        } catch (Exception e) {
                        }
                        try {
                            location.g(Double.parseDouble(parts[8]), "hodp");
                        } catch (Exception e) {
                        }
                        try {
                            // Fields 2 and 4 are converted together with fields 3 and 5. If this
                            // position lies 100 or more from the fix, the fix summary, sentence,
                            // detail and distance (to one decimal) are reported.
                            double nmeaLatitude = NmeaManager.toDegrees(parts[3], Double.parseDouble(parts[2]));
                            double nmeaLongitude = NmeaManager.toDegrees(parts[5], Double.parseDouble(parts[4]));
                            double offset = Logger2.distance(nmeaLatitude, nmeaLongitude, location.f, location.g);
                            if (offset >= 100.0) {
                                StatsReporter.report(100816, (StringUtils.toSummary(location) + "#"
                                        + nmeaManager.listener.sentence + "#" + nmeaManager.listener.detail + "#"
                                        + String.format("%.1f", offset)).getBytes());
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                    Logger2.logException("LocationInsDetector", e);
                }
            }
        }

        // Built before any check, so every drop report below can include the fix text.
        String locationText = StringUtils.toLogString(location, null);

        // forged location detection
        ForgeryConfig forgeryConfig = gpsLocator.forgeryConfig;
        int forgeryCode = -1;
        // Skipped when the status service says forgery checks are off. On devices in the two
        // vendor checks, only subType 768 gives code 1. On other devices, the first vendor flag
        // gives code 2 for accuracy k of 1000 or more. The second gives code 3 for satellite count
        // 1 or 31 with h equal to 0 and k of 25, 29, 30 or at least 40.
        if (location != null && !((StatusService) CoroutineLauncher.providers.statusService()).isForgeryCheckSkipped()) {
            if (!StatsReporter.isHuawei() && !StatsReporter.isHonor()) {
                if (StatsReporter.isXiaomi() && forgeryConfig.xiaomi) {
                    if (location.k >= 1000.0F) {
                        forgeryCode = 2;
                    }
                } else if (StatsReporter.isVivo() && forgeryConfig.vivo) {
                    int satelliteCount = location.c(0, "satelliteCount");
                    if ((satelliteCount == 1 || satelliteCount == 31) && location.h == 0.0) {
                        float accuracy = location.k;
                        if (accuracy >= 40.0F || accuracy == 25.0F || accuracy == 29.0F || accuracy == 30.0F) {
                            forgeryCode = 3;
                        }
                    }
                }
            } else if (location.subType == 768) {
                forgeryCode = 1;
            }
            // When common is on and nothing is flagged yet, the following apply on any device.
            // subType 769 gives code 4. subType 771 with k above 1000 gives code 5. Zero
            // satellites with i and j both 0 gives code 6. A fix equal to the last flagged one
            // gives code 7.
            if (forgeryConfig.common && forgeryCode == -1) {
                int fixType = location.subType;
                if (fixType == 769) {
                    forgeryCode = 4;
                } else if (fixType == 771 && location.k > 1000.0F) {
                    forgeryCode = 5;
                } else if (location.c(0, "satelliteCount") == 0 && location.i == 0.0F && location.j == 0.0F) {
                    forgeryCode = 6;
                } else {
                    GpsFix last = forgeryConfig.lastForgedLocation;
                    // Accuracy, latitude and longitude are scaled by 1e7 and truncated to int
                    // before comparing. lastForgedLocation changes only on flagged fixes, so this
                    // compares against the last rejected fix, not the previous one.
                    if (last != null
                            && (int) (last.k * 1E07F) == (int) (location.k * 1E07F)
                            && (int) (last.f * 1E07) == (int) (location.f * 1E07)
                            && (int) (last.g * 1E07) == (int) (location.g * 1E07)) {
                        forgeryCode = 7;
                    }
                }
            }
            if (forgeryCode == -1) {
                // a moving fix that repeats exactly is treated as frozen
                NoMoveFilter noMoveFilter = forgeryConfig.noMoveFilter;
                int limit = noMoveFilter.size;
                boolean stuck = false;
                if (limit > 0) {
                    GpsFix previous = noMoveFilter.lastLocation;
                    if (previous != null && location.i > 5.5) {
                        if (location.f == previous.f && location.g == previous.g && location.k == previous.k
                                && location.h == previous.h && location.i == previous.i && location.j == previous.j) {
                            int count = noMoveFilter.count + 1;
                            noMoveFilter.count = count;
                            if (count >= limit) {
                                if (count == limit) {
                                    Logger2.debug("gpsloc", "gnss-nomove filter:" + noMoveFilter.count + "#"
                                            + (int) (location.f * 1E06) + "#" + (int) (location.g * 1E06));
                                }
                                stuck = true;
                            } else {
                                noMoveFilter.lastLocation = location;
                            }
                        } else {
                            noMoveFilter.lastLocation = location;
                        }
                    } else {
                        if (noMoveFilter.count > limit) {
                            Logger2.debug("gpsloc", "gnss-nomove recover");
                        }
                        noMoveFilter.count = 0;
                        noMoveFilter.lastLocation = location;
                    }
                }
                if (stuck) {
                    StatsReporter.report(102410);
                    forgeryCode = 8;
                }
            }
            if (forgeryCode != -1) {
                // Every flagged fix becomes lastForgedLocation, whatever its code.
                forgeryConfig.lastForgedLocation = location;
            }
        }
        if (forgeryCode != -1) {
            Logger2.recordGpsResult(1, 1, gpsLocator.primary);
            StatsReporter.report(100261);
            // The report carries the fix text followed by '#' and the forgery code.
            StatsReporter.report(110102, (locationText + "#" + forgeryCode).getBytes());
            return;
        }

        // restricted areas: 1 drops the fix, 3 waits for a network check
        RestrictorManager restrictor = RestrictorManager.getInstance();
        int restrictResult = 2;
        if (restrictor.initialized) {
            FenceTracker tracker = restrictor.tracker;
            if (tracker != null) {
                // Once the manager is initialized, the tracker sees every fix that reaches this
                // step, even while the fence check is disabled.
                tracker.update(location);
            }
            if (restrictor.enabled && location != null) {
                try {
                    restrictor.lock.readLock().lock();
                    for (int index = 0; index < restrictor.gnssFences.size(); index++) {
                        // Fences are tested in order. networkFences is indexed in step with
                        // gnssFences, so entry i of one pairs with entry i of the other.
                        if (!((RestrictorManager.RestrictorFence) restrictor.gnssFences.get(index)).contains(location.f, location.g)) {
                            continue;
                        }
                        // With a network fix younger than 30000 of elapsedRealtime, this fix is
                        // dropped only if the network fix also lies in the paired network fence.
                        // Otherwise the scan moves to the next fence, and the result stays 2 when
                        // no fence matches.
                        if (restrictor.networkLocation != null
                                && SystemClock.elapsedRealtime() - restrictor.networkTime < 30000L) {
                            if (restrictor.networkFences.size() > index) {
                                RestrictorManager.RestrictorFence networkFence =
                                        (RestrictorManager.RestrictorFence) restrictor.networkFences.get(index);
                                GpsFix networkLocation = restrictor.networkLocation;
                                if (networkFence.contains(networkLocation.f, networkLocation.g)) {
                                    StatsReporter.report(100771,
                                            ((RestrictorManager.RestrictorFence) restrictor.networkFences.get(index)).reportInfo.getBytes());
                                    restrictResult = 1;
                                    break;
                                }
                            }
                            continue;
                        }
                        // Without a fresh network fix, one network request is started, or its age
                        // is logged if one is already pending. The fix is kept with result 3,
                        // which later records 3 instead of 2.
                        if (!restrictor.requesting) {
                            restrictor.requesting = true;
                            Logger2.info("gnssres", "gps in fence request network");
                            CoroutineLauncher.requestManager.request(restrictor.networkRequest, false, restrictor.handler);
                        } else {
                            Logger2.info("gnssres", "network unavailable:"
                                    + (SystemClock.elapsedRealtime() - restrictor.networkTime) / 1000L);
                        }
                        restrictResult = 3;
                        break;
                    }
                } finally {
                    restrictor.lock.readLock().unlock();
                }
                // A pending network request is withdrawn once a fix lies in no fence, or every
                // fence it lies in was cleared by a fresh network fix.
                if (restrictResult == 2 && restrictor.requesting) {
                    CoroutineLauncher.requestManager.remove(restrictor.networkRequest);
                    Logger2.info("gnssres", "removeUpdatesGnssRestrictor");
                    restrictor.requesting = false;
                }
            }
        }
        if (restrictResult == 1) {
            Logger2.recordGpsResult(1, 2, gpsLocator.primary);
            StatsReporter.report(110100, locationText.getBytes());
            return;
        }

        // Fixes that pass the restrictor are stored here and fed to the detector, even if a later
        // step drops them.
        GnssAlgoManager gnssAlgoManager = gpsLocator.algoManager;
        gnssAlgoManager.lastLocation = location;
        gnssAlgoManager.lastTime = System.currentTimeMillis();
        gnssAlgoManager.lastElapsed = SystemClock.elapsedRealtime();
        ThreeDmaDetector threeDmaDetector = gnssAlgoManager.detector;
        if (threeDmaDetector != null && threeDmaDetector.handler != null) {
            threeDmaDetector.handler.post(new FeedLocationTask(threeDmaDetector, location));
        }

        // gnss fences: 1 drops the fix, 3 keeps it while waiting
        GnssController controller = gpsLocator.gnssController;
        int fenceResult = 2;
        // Needs fences enabled and SDK level 26 or higher. Checker states 2 and 3 count as inside
        // unless the manager is suppressed. Any other state clears suppression, so a suppressed
        // fence can be entered again only after the fix has left it.
        if (FenceLoader.fenceEnabled && SdkInfo.getSdkInt() >= 26 && location != null) {
            GnssFenceManager fenceManager = controller.fenceManager;
            fenceManager.tracker.update(location);
            FenceChecker checker = fenceManager.checker;
            int state = checker.check(location.f, location.g);
            boolean entered;
            if (state == 2 || state == 3) {
                if (!fenceManager.suppressed) {
                    fenceManager.fence = (GnssFence) checker.matched;
                    entered = true;
                } else {
                    entered = false;
                }
            } else {
                fenceManager.suppressed = false;
                entered = false;
            }
            // Leaving the fence, or being inside a suppressed one, resets the controller and
            // zeroes its start time.
            if (!entered) {
                controller.startTime = 0L;
                controller.reset();
            } else {
                String fileName = controller.fenceManager.fence.id + "." + controller.suffix;
                TreeModel model = controller.model;
                String fenceId = controller.fenceManager.fence.id;
                // A download starts when fenceMode is 0, or when neither fileName nor the fence id
                // equals the loaded name, provided no download is running. loading is set first so
                // later fixes do not start a second one. Example: id a with suffix b fetches
                // fenceBaseUrl + "a.b" + ".txt".
                if ((FenceLoader.fenceMode == 0 || !fileName.equals(model.loadedName) && !fenceId.equals(model.loadedName))
                        && !model.loading) {
                    model.loading = true;
                    HttpRequest httpRequest = new HttpRequest();
                    httpRequest.url = StringHelper.concat(new StringBuilder(), FenceLoader.fenceBaseUrl, fileName, ".txt");
                    httpRequest.addHeader("Referer", "www.maps.example");
                    // FetchManager.instance is created lazily with a double-checked lock before
                    // FetchTask is queued on LocationExecutor.
                    if (FetchManager.instance == null) {
                        synchronized (FetchManager.lock) {
                            if (FetchManager.instance == null) {
                                FetchManager.instance = new FetchManager();
                            }
                        }
                    }
                    FenceLoadCallback loadCallback = new FenceLoadCallback(model, fileName, fenceId, httpRequest);
                    LocationExecutor.execute(new FetchTask(loadCallback, httpRequest));
                }
                int mode = FenceLoader.fenceMode;
                // The controller is driven only in fence modes 1 and 2. If it has run longer than
                // fenceTimeout without becoming limited, it is reset and the fence is suppressed.
                // That fix passes with result 2.
                if (mode == 2 || mode == 1) {
                    if (!controller.limited && controller.startTime != 0L
                            && System.currentTimeMillis() - controller.startTime > FenceLoader.fenceTimeout) {
                        controller.reset();
                        controller.fenceManager.suppressed = true;
                    } else {
                        // The algorithm request is sent once per activation and carries the
                        // fence's mode, level and id. startTime marks the activation for the
                        // timeout check above.
                        if (!controller.active) {
                            controller.limited = false;
                            controller.startTime = System.currentTimeMillis();
                            GnssRequest gnssRequest = controller.request;
                            GnssFence fence = controller.fenceManager.fence;
                            gnssRequest.mode = fence.mode;
                            gnssRequest.level = fence.level;
                            gnssRequest.fenceId = fence.id;
                            GnssAlgoManager controllerManager = controller.algoManager;
                            if (controllerManager != null && controllerManager.enabled) {
                                controllerManager.send(2, gnssRequest, 0);
                            }
                        }
                        controller.active = true;
                        boolean limited = controller.limited;
                        // A limited controller marks kept fixes as 772, unless a fix already
                        // carries 768.
                        if (limited && location.subType != 768) {
                            location.subType = 772;
                        }
                        GnssFence currentFence = controller.fenceManager.fence;
                        // Until the fence has a result, a cache request with interval 3000 is
                        // registered once and the fix is kept with result 3. After that, a limited
                        // controller drops the fix with result 1 and an unlimited one keeps it
                        // with result 3.
                        if (!currentFence.hasResult) {
                            if (!controller.requested && controller.handler != null) {
                                CacheRequest fenceRequest = controller.fenceRequest;
                                fenceRequest.interval = 3000;
                                fenceRequest.enabled = true;
                                CoroutineLauncher.requestManager.request(controller.fenceRequest, false, controller.handler.appContext);
                                controller.requested = true;
                            }
                            fenceResult = 3;
                        } else {
                            if (limited) {
                                StatsReporter.report(100772, currentFence.detail.getBytes());
                            }
                            fenceResult = controller.limited ? 1 : 3;
                        }
                    }
                }
            }
        }
        if (fenceResult == 1) {
            Logger2.recordGpsResult(1, 3, gpsLocator.primary);
            StatsReporter.report(110101, locationText.getBytes());
            return;
        }

        IodManager.IodListener iodListener = IodManager.getInstance().listener;
        if (iodListener != null) {
            iodListener.onGpsLocation(location);
        }

        // gps fixes reported indoors are checked against a recent network fix
        int indoorResult = -1;
        IndoorGpsMonitor indoorGpsMonitor = gpsLocator.indoorMonitor;
        // Applies to gps fixes while indoorState is 1, indoorConfidence is 80 or more and there is
        // no override. The network request at interval 5000 stays registered while those
        // conditions hold and is removed once they fail.
        if (indoorGpsMonitor.skipIndoor) {
            boolean stopMonitor = true;
            if (location != null && "gps".equals(location.a) && !CommandDispatcher.indoorOverride
                    && CommandDispatcher.indoorState == 1 && CommandDispatcher.indoorConfidence >= 80) {
                StatsReporter.report(102136);
                if (!indoorGpsMonitor.requesting) {
                    CacheRequest networkRequest = indoorGpsMonitor.networkRequest;
                    networkRequest.interval = 5000;
                    networkRequest.enabled = true;
                    CoroutineLauncher.requestManager.request(indoorGpsMonitor.networkRequest, false, gpsLocator.appContext);
                    indoorGpsMonitor.requesting = true;
                }
                CachedLocation cachedLocation = indoorGpsMonitor.networkLocation;
                // The fix is kept, and monitoring stays on, when the network fix is missing, older
                // than 5000, or lacks status "-1" and type "7". With a usable network fix, the fix
                // is dropped only if the gps config exists, the pending queue state is not 1, and
                // the two positions are 50 or more apart. If the config is null or the state is 1,
                // the request is removed instead.
                if (cachedLocation == null || System.currentTimeMillis() - cachedLocation.d > 5000L
                        || !"-1".equals(cachedLocation.statusCode) || !"7".equals(cachedLocation.typeCode)) {
                    stopMonitor = false;
                } else if (((GpsConfigUtil) CoroutineLauncher.providers.gpsConfig()).getConfig() != null
                        && ((PendingQueue2) CoroutineLauncher.providers.pendingQueue()).getState() != 1) {
                    stopMonitor = false;
                    GpsFix gpsFix = indoorGpsMonitor.networkLocation;
                    if (Logger2.distance(gpsFix.f, gpsFix.g, location.f, location.g) >= 50.0) {
                        StatsReporter.report(102137);
                        indoorResult = 1;
                    }
                }
            }
            if (stopMonitor && indoorGpsMonitor.requesting) {
                CoroutineLauncher.requestManager.remove(indoorGpsMonitor.networkRequest);
                indoorGpsMonitor.requesting = false;
            }
        }

        if (indoorResult == 1) {
            Logger2.recordGpsResult(1, 5, gpsLocator.primary);
            return;
        }

        // Kept fixes record 3 when either the restrictor or the fence step left result 3, and 2
        // otherwise.
        if (restrictResult != 3 && fenceResult != 3) {
            Logger2.recordGpsResult(2, -1, gpsLocator.primary);
        } else {
            Logger2.recordGpsResult(3, -1, gpsLocator.primary);
        }
        // Only accepted fixes reach this point, so the loss detector is reset, the filter fed and
        // listeners called only for them.
        gpsLocator.gnssLossDetector.reset();
        gpsLocator.locationFilter.onLocation(location);
        gpsLocator.dispatchLocation(location);
        StatsReporter.report(CommandDispatcher.secondaryScene ? 102213 : 102208);
        if (CommandDispatcher.scene == 5) {
            StatsReporter.report(CommandDispatcher.secondaryScene ? 102313 : 102308);
        }

        LocationBuffer.getInstance().add(location);
        StatsReporter.report(106);
        // Heartbeats need a valid fix whose low byte of t is 0 or less. At slowInterval the fix
        // also needs i times 3.6 of at most 100 and k of at most 20. For example, i of 30 gives
        // 108 and skips the heartbeat. At any other interval, those two limits do not apply.
        if (gpsLocator.heartbeatEnabled && AmapLocation.i(location) && (location.t & 0xff) <= 0
                && (gpsLocator.interval != gpsLocator.slowInterval || !(location.i * 3.6F > 100.0F) && !(location.k > 20.0F))) {
            long now = SystemClock.elapsedRealtime();
            GpsFix lastNetwork = CoroutineLauncher.requestManager.getLastLocation();
            // A network fix whose e divided by 1000 is within 3000 of elapsedRealtime refreshes
            // distance. Otherwise the value left by the last heartbeat result is sent.
            if (lastNetwork != null && now - lastNetwork.e / 1000L < 3000L) {
                gpsLocator.distance = (int) Logger2.distance(lastNetwork.f, lastNetwork.g, location.f, location.g);
            }
            if (now - gpsLocator.lastHeartbeatTime >= gpsLocator.interval) {
                gpsLocator.lastHeartbeatTime = now;
                gpsLocator.heartbeatRequest.enabled = true;
                HashMap<String, String> params = new HashMap<>();
                String latitude = String.format("%.6f", Double.valueOf(location.f));
                String longitude = String.format("%.6f", Double.valueOf(location.g));
                String speed = String.format("%.1f", Float.valueOf(location.i));
                String accuracy = String.format("%.1f", Float.valueOf(location.k));
                // The format is latitude#longitude#speed#accuracy#age in seconds#2#distance, for
                // example 10.000000#20.000000#3.5#12.0#1#2#0. The map is merged into the shared
                // CacheStore.params before the request is made with withParams set and interval 0.
                params.put("gpscache", latitude + "#" + longitude + "#" + speed + "#" + accuracy + "#"
                        + (System.currentTimeMillis() - location.d) / 1000L + "#2#" + gpsLocator.distance);
                LocationRequestManager requestManager = CoroutineLauncher.requestManager;
                CacheRequest heartbeatRequest = gpsLocator.heartbeatRequest;
                CacheStore.params.putAll(params);
                heartbeatRequest.withParams = true;
                heartbeatRequest.interval = 0;
                requestManager.request(heartbeatRequest, false, gpsLocator.appContext);
            }
        }

        // Without keepAlgoSoft, a real fix stops software GNSS and clears softActive.
        // softGnssTimeoutTask can then start it again after softGnssDelay without fixes.
        if (!keepAlgoSoft) {
            LocationFilter filter = gpsLocator.locationFilter;
            if (FenceLoader.softGnssEnabled) {
                if (filter.softActive) {
                    GnssAlgoManager filterManager = filter.algoManager;
                    if (filterManager != null && filterManager.enabled) {
                        filterManager.send(3, null, 1);
                    }
                }
                filter.softActive = false;
            }
        }
        gpsLocator.handler.removeCallbacks(gpsLocator.gpsLossTask);
        gpsLocator.handler.postDelayed(gpsLocator.gpsLossTask, gpsLocator.gpsLossDelay);
        gpsLocator.handler.removeCallbacks(gpsLocator.softGnssTimeoutTask);
        // Here the soft timeout always uses softGnssDelay, never the 100 that start uses with
        // keepAlgoSoft.
        gpsLocator.handler.postDelayed(gpsLocator.softGnssTimeoutTask, gpsLocator.softGnssDelay);
    }

    /**
     * Handles the heartbeat result. The network fix goes to the IodManager listener, then interval
     * is retuned from the fix's distance to CommandDispatcher.lastLocation. With the defaults,
     * 2500 gives fastInterval 10000, and 800 gives slowInterval 300000 and resets distance to 0.
     * Nothing changes when either position is null.
     */
    public final CacheRequest heartbeatRequest = new CacheRequest(2) {
        @Override
        public final void onResult(CachedLocation cachedLocation) {
            IodManager.IodListener iodListener = IodManager.getInstance().listener;
            if (iodListener != null) {
                iodListener.onNetworkLocation(cachedLocation, true);
            }
            GpsFix lastLocation = CommandDispatcher.lastLocation;
            if (lastLocation != null && cachedLocation != null) {
                int moved = (int) Logger2.distance(lastLocation.f, lastLocation.g, cachedLocation.f, cachedLocation.g);
                GpsLocator gpsLocator = GpsLocator.this;
                gpsLocator.distance = moved;
                if (moved >= gpsLocator.distanceThreshold) {
                    gpsLocator.interval = gpsLocator.fastInterval;
                } else {
                    gpsLocator.interval = gpsLocator.slowInterval;
                    gpsLocator.distance = 0;
                }
            }
        }
    };

    /**
     * Copies the status list, stores count on satelliteInfo and calls notifyChanged on each
     * non-null adapter. Does nothing while satelliteInfo is null.
     */
    public final SatelliteListener satelliteListener = new SatelliteListener() {
        @Override
        public final void onSatelliteStatus(int count, float timestampMs, List<GnssSampleRecord> list) {
            ProviderInfo providerInfo = satelliteInfo;
            if (providerInfo != null) {
                ArrayList records = new ArrayList<>(list);
                providerInfo.count = count;
                ArrayList listeners = providerInfo.listeners;
                if (!listeners.isEmpty()) {
                    for (ListenerListAdapter listenerAdapter : (ArrayList<ListenerListAdapter>) listeners) {
                        if (listenerAdapter != null) {
                            ArrayList items = new ArrayList<>();
                            for (LocationConfig record : (ArrayList<LocationConfig>) records) {
                                items.add(new Logger2(0));
                            }
                            listenerAdapter.notifyChanged();
                        }
                    }
                }
            }
        }

        @Override
        public final void onStarted() {
        }

        @Override
        public final void onStopped() {
        }

        @Override
        public final void onFirstFix(int time) {
        }
    };

    /**
     * Runs when gpsLossDelay passes without start or an accepted fix rearming it. On its first
     * run, guarded by detector.started, it starts the loss detector's satellite listener and check
     * task. The check runs immediately when getLossState is negative, and otherwise after 2000.
     * Every run withdraws heartbeatRequest.
     */
    public final Runnable gpsLossTask = new Runnable() {
        @Override
        public final void run() {
            StatsReporter.report(110103, null);
            GnssLossDetector detector = gnssLossDetector;
            if (!detector.started) {
                detector.startTime = System.currentTimeMillis();
                detector.count = 0;
                ((LocationRequester) CoroutineLauncher.providers.locationService())
                        .addSatelliteListener(detector.satelliteListener, detector.handler.appContext);
                int lossState = GnssLossDetector.getLossState();
                detector.handler.removeCallbacks(detector.checkTask);
                detector.handler.postDelayed(detector.checkTask, lossState < 0 ? 0L : 2000L);
                Logger2.info("gnssloss", "gnss gpsloss start: " + detector.startTime);
            }
            detector.started = true;
            CoroutineLauncher.requestManager.remove(heartbeatRequest);
            Logger2.info("gpsloc", "request-heartbeat remove");
        }
    };

    /**
     * Runs softGnssDelay after start or the last accepted fix. Returns when Logger2.getLocateState
     * is 2 or 3. Otherwise, with software GNSS enabled, it sends message 2 with filter.request
     * only while softActive is false, then sets softActive. An accepted fix or stop clears it
     * again.
     */
    public final Runnable softGnssTimeoutTask = new Runnable() {
        @Override
        public final void run() {
            if (2 == Logger2.getLocateState() || 3 == Logger2.getLocateState()) {
                return;
            }
            Logger2.info("gpsloc", "soft gnss timeout");
            LocationFilter filter = locationFilter;
            if (FenceLoader.softGnssEnabled) {
                if (!filter.softActive) {
                    GnssAlgoManager filterManager = filter.algoManager;
                    if (filterManager != null) {
                        GnssRequest request = filter.request;
                        if (filterManager.enabled) {
                            filterManager.send(2, request, 1);
                        }
                    }
                }
                filter.softActive = true;
            }
        }
    };
}
