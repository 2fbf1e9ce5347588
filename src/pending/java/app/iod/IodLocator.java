/*
 * Estimates a scene id and confidence for the device's position from GNSS data through a native
 * model, and writes them onto each incoming location. onInit copies the model assets and
 * initializes NativeCore; modelReady gates later location processing and hint storage. A good GPS
 * fix fixes the result at 2/100 and drops the listeners. Otherwise a satellite listener, and for
 * non-GPS fixes optionally a GNSS-measurement listener, refresh scene and confidence. A one-shot
 * location request supplies hints whose type and parkInfo refine the result. All native calls are
 * serialized on IodEngine.lock, and stop/reset unregister everything and clear the stored state.
 */
package app.iod;

import android.os.SystemClock;

import app.assets.AssetCopier;
import app.context.AppContext;
import app.core.CoroutineLauncher;
import app.engine.IodEngine;
import app.gnss.GnssMeasurement;
import app.gnss.GnssSampleRecord;
import app.init.InitRunnable;
import app.init.InitTask;
import app.location2.CachedLocation;
import app.location3.GnssListener;
import app.location3.SatelliteListener;
import app.location5.IodModelConfig;
import app.location7.LocationRequester;
import app.rtk.RtkConfigProvider;
import app.sdkinfo.SdkInfo;
import app.secure.prefs.StatsReporter;
import logging.Logger2;
import app.util.StringUtils;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;
import com.autonavi.jni.location.security.NativeCore;

import db.LocationCallback;
import db.SharedCache;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import location.command.CommandDispatcher;

import location2.LocationGuarder;

public final class IodLocator implements IodManager.IodListener {
    public final boolean strictMode;
    /**
     * Milliseconds, replaced by the constructor argument. Listener updates are skipped within
     * interval-200 ms, and a stored evaluation counts as fresh within interval+3000 ms. With 2000
     * these are 1800 and 5000.
     */
    public int interval = 2000;
    /**
     * A hint is used only while lastHintTime is at most 3000 ms old. All times here are
     * elapsedRealtime.
     */
    public CachedLocation lastHint;
    public final String tag;
    /**
     * Time of the last satellite-driven evaluation. lastChipTime throttles the measurement
     * listener separately.
     */
    public long lastFixTime;
    public long lastChipTime;
    public long lastHintTime;
    public AppContext config;
    public AmapLocation lastLocation;
    public boolean modelReady = false;
    /**
     * One-shot request issued by ensureIodAvailable. registered is true while it is outstanding,
     * which blocks duplicate requests.
     */
    public final LocationCallback timeoutRequest;
    public boolean registered = false;
    public final SatelliteListener satelliteListener;
    public final GnssListener clockListener;
    /**
     * These flags record whether each listener is currently added, so that add and remove happen
     * once each.
     */
    public boolean satListenerActive = false;
    public boolean clockListenerActive = false;
    /**
     * -1 in scene and confidence means no current estimate. The location-side results are read
     * from these stored values.
     */
    public int scene = -1;
    public int confidence = -1;
    public boolean clockEnabled = true;

    @Override
    public final void onInit(AppContext appContext) {
        this.config = appContext;
        if (SdkInfo.sourceType == 8) {
            StringUtils.extractTo(new File(System.getProperty("user.dir") + File.separator + IodModelConfig.getIodModelName()).getAbsolutePath(), ".");
        }
        // The return value of copyAssets decides whether native initialization is attempted at
        // all.
        final String modelPath = StringUtils.basePath + "/gnss/model/RF";
        final boolean assetsResult = ((AssetCopier) CoroutineLauncher.platform).copyAssets("model/RF", modelPath);
        if (SdkInfo.sourceType == 8) {
            Logger2.debug("IodDiscern", "init release model success: " + assetsResult);
        }
        InitTask initTask = new ModelInitTask(appContext);
        // The flag is set before posting so that this task object is posted only once.
        if (!initTask.started) {
            initTask.started = true;
            initTask.executor.post(new InitRunnable(initTask));
        }
        if (assetsResult) {
            // Default model parameters. "iod_model_settings" replaces them when it has at least
            // four comma-separated values, and extra values are ignored. Example: "30,8,29,8"
            // gives {30.0,8.0,29.0,8.0}. A bad number keeps the values already parsed and the
            // remaining defaults.
            double[] dArr = {27.69, 7.93, 27.48, 7.97};
            try {
                String config = StringUtils.getConfig("iod_model_settings", "");
                if (!StringUtils.isEmpty(config)) {
                    String[] split = config.split(",");
                    if (split.length >= 4) {
                        dArr[0] = Double.parseDouble(split[0]);
                        dArr[1] = Double.parseDouble(split[1]);
                        dArr[2] = Double.parseDouble(split[2]);
                        dArr[3] = Double.parseDouble(split[3]);
                    }
                }
            } catch (Exception e) {
            }
            int initIod;
            synchronized (IodEngine.lock) {
                try {
                    // A throw is treated as the failure code -1.
                    initIod = NativeCore.initIod(modelPath, dArr);
                } catch (Throwable e) {
                    Logger2.error("a", e);
                    initIod = -1;
                }
            }
            // Only a return of 1 sets modelReady. Any other value leaves location processing and
            // hint storage inert.
            if (initIod == 1) {
                modelReady = true;
            } else {
                Logger2.warn("IodDiscern", "init : " + initIod);
            }
            if (SdkInfo.sourceType == 8) {
                Logger2.debug("IodDiscern", "init iod success: " + initIod);
            }
            return;
        }
        Logger2.warn("IodDiscern", "assets is: " + assetsResult);
    }

    @Override
    public final void onLocationChanged(AmapLocation amapLocation) {
        // Proceeds only when the model is ready and AmapLocation.i accepts the location.
        if (modelReady && AmapLocation.i(amapLocation)) {
            lastLocation = amapLocation;
            // Stores the location as a hint only if it is a CachedLocation, and in that case
            // cancels the outstanding request.
            onLocationHint(amapLocation, true);
            final long uptime = SystemClock.elapsedRealtime();
            final String provider = amapLocation.a;
            if ("gps".equals(provider)) {
                final long j = amapLocation.d;
                final long chipUptime = SystemClock.elapsedRealtime();
                synchronized (IodEngine.lock) {
                    try {
                        NativeCore.sendChipGps(j, chipUptime, amapLocation.f, amapLocation.g, amapLocation.h, amapLocation.i, amapLocation.j, amapLocation.k);
                    } catch (Throwable e) {
                        Logger2.error("a", e);
                    }
                }
            }
            int scenesceId = -1;
            int confidence = -1;
            boolean isSatisfied = false;
            // A GPS fix with k <= 10 and i >= 2.8 counts as good, unless StatsReporter allows,
            // subType is 770 and strictMode is on. A good fix forces 2/100 into the native model,
            // cancels the request and removes both listeners.
            if ("gps".equals(provider) && amapLocation.k <= 10.0f && amapLocation.i >= 2.8d && !(StatsReporter.isAllowed() && amapLocation.subType == 770 && strictMode)) {
                applyIod(uptime, 2, 100, true);
                isSatisfied = true;
                unregisterTimeout();
                if (satListenerActive) {
                    ((LocationRequester) CoroutineLauncher.locationModule.getLocationProvider()).removeSatelliteListener(satelliteListener);
                    satListenerActive = false;
                }
                if (clockListenerActive) {
                    ((LocationRequester) CoroutineLauncher.locationModule.getLocationProvider()).removeGnssListener(clockListener);
                    clockListenerActive = false;
                }
                scenesceId = this.scene;
                confidence = this.confidence;
            }
            if (!isSatisfied) {
                // Needs config from onInit. Without it, no listener is ever added.
                if (!satListenerActive && config != null) {
                    ((LocationRequester) CoroutineLauncher.locationModule.getLocationProvider()).addSatelliteListener(satelliteListener, config);
                    satListenerActive = true;
                }
                boolean hasValid = false;
                // Example: with interval 2000 and lastFixTime 4 s ago, the estimate is fresh. At 6
                // s it is dropped to -1.
                if ((uptime - lastFixTime) <= this.interval + 3000) {
                    hasValid = true;
                } else {
                    scene = -1;
                    this.confidence = -1;
                }
                if (hasValid) {
                    scenesceId = scene;
                    confidence = this.confidence;
                    // ensureIodAvailable returns true only with a hint under 3 s old; otherwise it
                    // may start a request, so refinement happens on a later location. parkInfo
                    // gives 5/70, retype "3" with resubtype "2" gives 3/90, "3" with "4" gives
                    // 4/90. Only the locals change here.
                    if ((scene == 1 || scene == 0) && ensureIodAvailable(uptime)) {
                        String retype = this.lastHint.retype;
                        String resubtype = this.lastHint.resubtype;
                        if (amapLocation.f("parkInfo")) {
                            confidence = 70;
                            scenesceId = 5;
                        } else if ("3".equals(retype) && "2".equals(resubtype)) {
                            scenesceId = 3;
                            confidence = 90;
                        } else if ("3".equals(retype) && "4".equals(resubtype)) {
                            scenesceId = 4;
                            confidence = 90;
                        }
                    }
                } else {
                    // For a stale GPS fix that was not good, scenesceId stays -1.
                    if (!"gps".equals(provider)) {
                        boolean strict = false;
                        if (clockEnabled) {
                            if (!clockListenerActive && config != null) {
                                ((LocationRequester) CoroutineLauncher.locationModule.getLocationProvider()).addGnssListener(clockListener, config);
                                clockListenerActive = true;
                            }
                            if ((uptime - lastFixTime) <= this.interval + 3000) {
                                strict = true;
                            } else {
                                scene = -1;
                                this.confidence = -1;
                            }
                        }
                        if (strict) {
                            scenesceId = scene;
                            confidence = this.confidence;
                        } else {
                            if (CommandDispatcher.naviCmd && CommandDispatcher.scene != 7) {
                                CopyOnWriteArraySet listeners = CommandDispatcher.listeners;
                            }
                            if (CommandDispatcher.naviCmd && CommandDispatcher.scene != 7) {
                                CopyOnWriteArraySet listeners = CommandDispatcher.listeners;
                            }
                            // Fallback: an active navigation command outside dispatcher scene 7,
                            // with the limiter allowing, gives 2/103. Otherwise the result is
                            // 1/50. Either is stored and inserted into the native model.
                            if (CommandDispatcher.naviCmd && CommandDispatcher.scene != 7 && LocationGuarder.getInstance().limiter.isAllowed()) {
                                scenesceId = 2;
                                confidence = 103;
                            } else {
                                scenesceId = 1;
                                confidence = 50;
                            }
                            applyIod(uptime, scenesceId, confidence, true);
                        }
                        if (scenesceId != 2 && ensureIodAvailable(uptime)) {
                            String retype = this.lastHint.retype;
                            String resubtype = this.lastHint.resubtype;
                            if (amapLocation.f("parkInfo")) {
                                confidence = 70;
                                scenesceId = 5;
                            } else if ("3".equals(retype) && "2".equals(resubtype)) {
                                scenesceId = 3;
                                confidence = 90;
                            } else if ("3".equals(retype) && "4".equals(resubtype)) {
                                scenesceId = 4;
                                confidence = 90;
                            }
                        }
                    }
                }
            }
            // A scene-1 result is overridden to 0/105 when the tag passes the dispatcher filter
            // and the limiter allows.
            if (scenesceId == 1 && CommandDispatcher.matchesFilter(tag) && LocationGuarder.getInstance().limiter.isAllowed()) {
                if (CommandDispatcher.naviCmd) {
                    int currentScene = CommandDispatcher.scene;
                }
                if (CommandDispatcher.naviCmd) {
                    int currentScene = CommandDispatcher.scene;
                }
                scenesceId = 0;
                confidence = 105;
                applyIod(uptime, 0, 105, true);
            }
            // The extras "scence" and "confidence" get -1 for scene 0, otherwise the local values.
            // v and w take the stored fields instead, so a parkInfo refinement shows 5/70 in the
            // extras while v/w may keep 1/50.
            amapLocation.g(scenesceId == 0 ? -1 : scenesceId, "scence");
            amapLocation.g(scenesceId == 0 ? -1 : confidence, "confidence");
            amapLocation.v = scenesceId == -1 ? -1 : scene;
            amapLocation.w = scenesceId == -1 ? -1 : this.confidence;
            CommandDispatcher.handleCommand("cmdappiod", scene, this.confidence);
            // A non-cached location gets x and parkInfo from a hint at most 3000 ms old.
            if (!(amapLocation instanceof CachedLocation)) {
                CachedLocation hint = lastHint;
                if (hint != null && uptime - lastHintTime <= 3000) {
                    amapLocation.x = hint.x;
                    byte[] bArr = (byte[]) hint.a("parkInfo");
                    if (bArr != null) {
                        amapLocation.g(bArr, "parkInfo");
                    }
                }
            }
            if (scenesceId != -1) {
                // Stores the stored fields as "scene,confidence", for example "1,50".
                SharedCache.values.put("iod", scene + "," + this.confidence);
            }
        }
    }

    /**
     * The fields are always updated, but only calls with isFromClock true reach the native HMM.
     * The location path passes true; both listener callbacks pass false.
     */
    public final void applyIod(long timestamp, int scene, int confidence, boolean isFromClock) {
        this.scene = scene;
        this.confidence = confidence;
        if (isFromClock) {
            synchronized (IodEngine.lock) {
                try {
                    NativeCore.inset_iod_2_hmm(timestamp, scene, confidence);
                } catch (Throwable e) {
                    Logger2.error("a", e);
                }
            }
        }
    }

    public final boolean ensureIodAvailable(long timestamp) {
        // This is the only path that returns true.
        if ((timestamp - lastHintTime <= 3000) && lastHint != null) {
            return true;
        }
        boolean isValid = true;
        // The provider not started reports event 100832. RTK disabled or dispatcher disabled
        // reports 100830. In both cases no request is made.
        if (!((LocationRequester) CoroutineLauncher.locationModule.getLocationProvider()).isStarted()) {
            isValid = false;
            StatsReporter.reportEvent(100832);
        } else if (!(((RtkConfigProvider) CoroutineLauncher.locationModule.getConfigProvider()).isRtkEnabled() && CommandDispatcher.enabled)) {
            isValid = false;
            StatsReporter.reportEvent(100830);
        }
        if (isValid && !registered && config != null) {
            // 3000 ms timeout without high accuracy. The answer arrives through onLocationHint as
            // the new lastHint.
            timeoutRequest.timeout = 3000;
            timeoutRequest.highAccuracyMode = false;
            CoroutineLauncher.locationClient.requestLocation(timeoutRequest, false, config);
            registered = true;
        }
        // Even after a request is issued this returns false; the hint only counts on a later call.
        return false;
    }

    public final void unregisterTimeout() {
        if (registered) {
            CoroutineLauncher.locationClient.cancelLocation(timeoutRequest);
            registered = false;
        }
    }

    /**
     * Defaults are set first and replaced by the arguments at the end. The anonymous listeners
     * read the outer fields when they fire, not when they are built.
     */
    public IodLocator(int interval, String tag, boolean clockEnabled, boolean strictMode) {
        this.interval = 2000;
        this.clockEnabled = true;
        this.timeoutRequest = new LocationCallback(32) {
            @Override
            public void onLocation(CachedLocation cachedLocation) {
                if (cachedLocation != null) {
                    // 100824 counts non-null answers and 100825 counts those of location type 1.
                    // Passing false leaves registered set until unregisterTimeout, so no second
                    // request starts meanwhile.
                    StatsReporter.reportEvent(100824);
                    if (cachedLocation.getLocationType() == 1) {
                        StatsReporter.reportEvent(100825);
                    }
                }
                onLocationHint(cachedLocation, false);
            }
        };
        this.satelliteListener = new SatelliteListener() {
            @Override
            public void onSatellitesUpdated(int i, float f, List<GnssSampleRecord> gnssSampleRecords) {
                if (gnssSampleRecords == null) {
                    return;
                }
                long uptime = SystemClock.elapsedRealtime();
                if (uptime - lastFixTime < (IodLocator.this.interval - 200)) {
                    return;
                }
                // Stays {-1,-1} if the native call throws, which clears the estimate.
                int[] iArr = new int[]{-1, -1};
                IodEngine engine = (IodEngine) CoroutineLauncher.iodEngine;
                synchronized (IodEngine.lock) {
                    try {
                        NativeCore.getIod(gnssSampleRecords, uptime, iArr, engine.isControlScene());
                    } catch (Throwable e) {
                        Logger2.error("a", e);
                    }
                }
                applyIod(uptime, iArr[0], iArr[1], false);
                // Updating lastFixTime here is what makes onLocationChanged treat the estimate as
                // fresh.
                lastFixTime = uptime;
                if (scene == 1 || scene == 0) {
                    ensureIodAvailable(uptime);
                } else {
                    unregisterTimeout();
                }
                // Satellite data is arriving, so the measurement listener is no longer needed.
                if (clockListenerActive) {
                    ((LocationRequester) CoroutineLauncher.locationModule.getLocationProvider()).removeGnssListener(clockListener);
                    clockListenerActive = false;
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onError(int i) {
            }
        };
        this.clockListener = new GnssListener() {
            @Override
            public void onStatusChanged(int i) {

            }

            @Override
            public void onGnssChanged(List<GnssMeasurement> list, AmapGnssClock amapGnssClock) {
                if (list == null) {
                    return;
                }
                long uptime = SystemClock.elapsedRealtime();
                if (uptime - lastChipTime < (IodLocator.this.interval - 200)) {
                    return;
                }
                // The last accepted location supplies f, g and h for the computation. Without one,
                // the update is ignored.
                if (lastLocation == null) {
                    return;
                }
                int[] iArr = new int[]{-1, -1};
                ((IodEngine) CoroutineLauncher.iodEngine).computeGnssIod(list, amapGnssClock, uptime, lastLocation.f, lastLocation.g, lastLocation.h, iArr);
                applyIod(uptime, iArr[0], iArr[1], false);
                // Only lastChipTime moves here. lastFixTime, and so freshness, is unchanged.
                lastChipTime = uptime;
                if (scene == 1 || scene == 0) {
                    ensureIodAvailable(lastFixTime);
                } else {
                    unregisterTimeout();
                }
            }
        };
        this.interval = interval;
        this.clockEnabled = clockEnabled;
        this.strictMode = strictMode;
        this.tag = tag;
    }

    @Override
    public final void reset() {
        stop();
    }

    @Override
    public final void stop() {
        // Also clears lastFixTime, so the next location sees a stale estimate and re-registers the
        // satellite listener.
        unregisterTimeout();
        if (satListenerActive) {
            ((LocationRequester) CoroutineLauncher.locationModule.getLocationProvider()).removeSatelliteListener(satelliteListener);
            satListenerActive = false;
        }
        if (clockListenerActive) {
            ((LocationRequester) CoroutineLauncher.locationModule.getLocationProvider()).removeGnssListener(clockListener);
            clockListenerActive = false;
        }
        scene = -1;
        confidence = -1;
        lastFixTime = 0;
    }

    @Override
    public final void onLocationPassive(AmapLocation amapLocation) {
    }

    @Override
    public final void onEnabledChanged(boolean z) {
    }

    @Override
    public final void onLocationHint(AmapLocation amapLocation, boolean z) {
        // Only CachedLocation objects become hints. A true flag, from onLocationChanged, also
        // cancels the request; a false flag, from the request callback, leaves it registered.
        if (modelReady) {
            if (amapLocation != null) {
                if (amapLocation instanceof CachedLocation) {
                    lastHint = (CachedLocation) amapLocation;
                    lastHintTime = SystemClock.elapsedRealtime();
                    if (z) {
                        unregisterTimeout();
                    }
                }
            }
        }
    }

    /**
     * An InitTask with empty start and stop hooks, posted once from onInit.
     */
    public static final class ModelInitTask extends InitTask {

        public ModelInitTask(AppContext appContext) {
            super(appContext);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }
    }
}
