/*
 * Runs a periodic guard check while started. Each cycle classifies the current satellite list,
 * combines the recent type with authorization, permission, account and device flags, and picks a
 * single gnssError code by priority. The cycle stores a GuardResult in lastResult, reports a stat
 * event and, when both callbacks are present, records the check time. start and stop are
 * synchronized and toggle the running flag, the queued task, and the CommandDispatcher listener
 * that keeps the rate limiter in step with the scene.
 */
package location2;

import location.SdkServices;
import location.SdkContext;
import launcher.CoroutineLauncher;

import app.gnss.GnssSampleRecord;

import signal.SatelliteInfo;

import app.secure.prefs.StatsReporter;

import logging.Logger2;


import app.thread.HandlerWrapper;

import geo.GeoUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import location.command.CommandDispatcher;
import location.command.CommandListener;

import org.json.JSONObject;

import state.StateCallback;

import app.location7.LocationRequester;

import rtk.RtkConfigProvider;

import account.AccountState;

import device.DeviceState;

import runtime.RuntimeFlags;

import fix.GpsFix;

import services.ServiceLocator;


import limit.RateLimiter;

import session.LocationSession;

public final class LocationGuarder {
    public static volatile LocationGuarder instance;
    public static final Object LOCK = new Object();
    public LocationSession.GuardCallback listener;
    /**
     * Volatile because checkTask reads it on the scheduler thread while start and stop change it
     * under the object's monitor.
     */
    public volatile boolean running;
    public long lastTypeTime;
    public long authWaitStart;
    public GuardResult lastResult;
    public int lastType = -1;

    /** Periodically evaluates the satellite, authorization and device state. */
    public final Runnable checkTask = new Runnable() {
        @Override
        public final void run() {
            if (LocationGuarder.this.running) {
                long currentTimeMillis = System.currentTimeMillis();
                List<GnssSampleRecord> samples = ((LocationRequester) CoroutineLauncher.services.locationRequester()).getSatellites();
                // 0: no data, 1-4: signal level, 5: satellites used in fix, 6: constellation type 5 used in fix
                int satelliteState;
                if (samples != null && samples.size() > 0) {
                    Iterator<GnssSampleRecord> iterator = samples.iterator();
                    int withSignal = 0;
                    int strongSignal = 0;
                    boolean usedInFix = false;
                    boolean typeFiveInFix = false;
                    // 5 survives only when some satellite is used in the fix and none of them is
                    // of constellation type 5.
                    satelliteState = 5;
                    while (iterator.hasNext()) {
                        SatelliteInfo info = iterator.next();
                        if (info == null) {
                            continue;
                        }
                        float cn0 = info.cn0;
                        // Counts satellites with any signal and, among those, the ones above 20.
                        // These counts only matter when no satellite is used in the fix.
                        if (cn0 > 0.0F) {
                            withSignal++;
                            if (cn0 > 20.0F) {
                                strongSignal++;
                            }
                        }
                        if (!info.usedInFix) {
                            continue;
                        }
                        // The first used-in-fix satellite of constellation type 5 ends the scan,
                        // because state 6 outranks every other state and needs no counts.
                        if (info.constellationType == 5) {
                            typeFiveInFix = true;
                            usedInFix = true;
                            break;
                        }
                        usedInFix = true;
                    }
                    if (typeFiveInFix) {
                        satelliteState = 6;
                    } else if (!usedInFix) {
                        // With nothing in the fix, the level rises with signal. For example, 6
                        // satellites with signal of which 3 are above 20 gives 3, and 6 with 4
                        // above 20 gives 4.
                        if (withSignal == 0) {
                            satelliteState = 1;
                        } else if (withSignal < 4) {
                            satelliteState = 2;
                        } else if (strongSignal < 4) {
                            satelliteState = 3;
                        } else {
                            satelliteState = 4;
                        }
                    }
                } else {
                    satelliteState = 0;
                }
                LocationGuarder guarder = LocationGuarder.this;
                int gnssError;
                int type;
                // lastType is trusted only for 5000 ms after lastTypeTime; otherwise the type is
                // -1 and gnssError starts at 0.
                if (currentTimeMillis - guarder.lastTypeTime < 5000L) {
                    type = guarder.lastType;
                    // When a type-5 satellite is in the fix, 101 is promoted to 100 and 201 to
                    // 200.
                    if (type == 101 && satelliteState == 6) {
                        type = 100;
                    }
                    if (type == 201 && satelliteState == 6) {
                        type = 200;
                    }
                    // Any type from 100 to 399 sets gnssError to 1, which skips the whole error
                    // chain below, and it clears the authorization wait.
                    if (type >= 100 && type < 400) {
                        guarder.authWaitStart = 0L;
                        gnssError = 1;
                    } else {
                        gnssError = 0;
                    }
                } else {
                    gnssError = 0;
                    type = -1;
                }
                int authorized = ((RtkConfigProvider) CoroutineLauncher.services.rtkConfig()).isAuthorized() ? 1 : 0;
                int permission;
                if (((RtkConfigProvider) CoroutineLauncher.services.rtkConfig()).lacksPermission()) {
                    permission = 0;
                } else {
                    permission = 2;
                }
                int accountBit = ((AccountState) CoroutineLauncher.services.accountState()).hasAuthBit8() ? 8 : 0;
                int authBit16 = ((RtkConfigProvider) CoroutineLauncher.services.rtkConfig()).hasAuthBit16() ? 16 : 0;
                // The low part, authorized plus permission minus 1, ranges from -1 to 2:
                // authorized with permission is 1+2-1 = 2, and neither is -1. Bits 8, 16 and 32
                // are then added.
                int auth = authorized + permission - 1 + accountBit + authBit16
                        + (((RtkConfigProvider) CoroutineLauncher.services.rtkConfig()).hasAuthBit32() ? 32 : 0);
                int serverAuthorized = ((RtkConfigProvider) CoroutineLauncher.services.rtkConfig()).isServerAuthorized() ? 1 : 0;
                int devBit2 = ((DeviceState) CoroutineLauncher.services.deviceState()).hasDevBit2() ? 2 : 0;
                int devBit4 = ((AccountState) CoroutineLauncher.services.accountState()).hasDevBit4() ? 4 : 0;
                int devBit8 = !((RtkConfigProvider) CoroutineLauncher.services.rtkConfig()).hasDevBit8() ? 0 : 8;
                int mode = ((RuntimeFlags) CoroutineLauncher.services.runtimeFlags()).getMode();
                // Bitmask with 1 for server authorized; 2, 4 and 8 from device, account and config
                // checks; 16 for mode 2, 32 for mode 1, then 128, and 256 when the dispatcher is
                // active. For example, server authorized with mode 1 while active gives 1+32+256 =
                // 289.
                int dev = serverAuthorized + devBit2 + devBit4 + devBit8 + (mode != 2 ? 0 : 16) + (mode != 1 ? 0 : 32)
                        + (((RtkConfigProvider) CoroutineLauncher.services.rtkConfig()).hasDevBit128() ? 128 : 0)
                        + (CommandDispatcher.active ? 256 : 0);
                // The first failing check wins, in this order: -100 not authorized, -101 lacking
                // permission, -200 not server authorized, -401 inside the wait, -400 device state
                // 2 or 3, -303 parked, -304, then -500 rate limited. If none applies, 0 stays.
                if (gnssError != 1) {
                    if (authorized == 0) {
                        gnssError = -100;
                    } else if (permission == 0) {
                        gnssError = -101;
                    } else if (serverAuthorized == 0) {
                        gnssError = -200;
                    } else {
                        long waitStart = LocationGuarder.this.authWaitStart;
                        // A zero authWaitStart means no wait is running; a nonzero one yields -401
                        // only during the first 60000 ms after it.
                        if (waitStart > 0L && currentTimeMillis - waitStart < 60000L) {
                            gnssError = -401;
                        } else if (Logger2.getDeviceState() == 2 || Logger2.getDeviceState() == 3) {
                            gnssError = -400;
                        } else {
                            if (CommandDispatcher.appIod == 0 || CommandDispatcher.appIod == 1 && CommandDispatcher.forceTime > 50) {
                                CopyOnWriteArraySet listenerSet = CommandDispatcher.listeners;
                            }
                            GpsFix fix;
                            boolean parked;
                            // Parked needs appIod 0, or appIod 1 with forceTime above 50, plus a
                            // current location that has parkInfo and is no older than 3000 ms.
                            if ((CommandDispatcher.appIod == 0 || CommandDispatcher.appIod == 1 && CommandDispatcher.forceTime > 50)
                                    && (fix = CommandDispatcher.currentLocation) != null
                                    && fix.has("parkInfo") && currentTimeMillis - CommandDispatcher.currentLocation.time <= 3000L) {
                                parked = true;
                            } else {
                                parked = false;
                            }
                            if (parked) {
                                gnssError = -303;
                            } else {
                                CopyOnWriteArraySet listenerSet = CommandDispatcher.listeners;
                                // Reached only when not parked: appIod 1 with forceTime above 50
                                // gives -304 before the rate limiter is consulted.
                                if (CommandDispatcher.appIod == 1 && CommandDispatcher.forceTime > 50) {
                                    gnssError = -304;
                                } else if (LocationGuarder.this.rateLimiter.isLimited()) {
                                    gnssError = -500;
                                }
                            }
                        }
                    }
                }
                GuardResult result = guarder.lastResult = new GuardResult(currentTimeMillis, type, gnssError, satelliteState, auth, dev);
                // The time is recorded under "location_guarder" only when start received a
                // callback and GeoUtils holds a cached listener.
                if (!(guarder.listener == null || GeoUtils.cachedListener == null)) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("time", currentTimeMillis);
                        jSONObject.put("type", type);
                        jSONObject.put("gnssError", gnssError);
                        jSONObject.put("satellite", satelliteState);
                        jSONObject.put("auth", auth);
                        jSONObject.put("dev", dev);
                    } catch (Exception unused) {
                    }
                    ((StateCallback) GeoUtils.cachedListener).record("location_guarder", result.time);
                }
                StatsReporter.report(102408);
                // The task reschedules itself every 5 seconds, and the chain ends once running is
                // false.
                LocationGuarder.this.locationClient.postDelayed(LocationGuarder.this.checkTask, 5000L);
            }
        }
    };
    /**
     * Refreshes the rate limiter from CommandDispatcher.scene whenever event 2 arrives; getMask
     * returns 2 to the dispatcher.
     */
    public final CommandListener gnssListener = new CommandListener() {
        @Override
        public final void onEvent(int i) {
            if (i == 2) {
                LocationGuarder.this.rateLimiter.update(CommandDispatcher.scene);
            }
        }

        @Override
        public final long getMask() {
            return 2L;
        }
    };
    public final HandlerWrapper locationClient = SdkServices.handlerFactory.createHandlerWrapper(SdkContext.scheduler);
    public final RateLimiter rateLimiter = new RateLimiter();

    public static LocationGuarder getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new LocationGuarder();
                }
            }
        }
        return instance;
    }

    public LocationGuarder() {
        Logger2.debug("LocationGuarder", "con");
    }

    /**
     * Does nothing when already running, so a second start keeps the first callback.
     */
    public final synchronized void start(LocationSession.GuardCallback callback) {
        if (!this.running) {
            this.running = true;
            this.listener = callback;
            ServiceLocator.ConfigAccessor.instance.setValue(20, "weak_link" + "score");
            // Removing before posting leaves at most one queued check. The first check runs 3
            // seconds after start, and later ones every 5 seconds.
            this.locationClient.removeCallbacks(this.checkTask);
            this.locationClient.postDelayed(this.checkTask, 3000L);
            // Primes the limiter with the current scene, since gnssListener updates it only on
            // later events.
            this.rateLimiter.update(CommandDispatcher.scene);
            CommandDispatcher.addListener(this.gnssListener);
            Logger2.info("LocationGuarder", "start");
        }
    }

    /**
     * Does nothing when not running; otherwise it unregisters the listener and drops the queued
     * check.
     */
    public final synchronized void stop() {
        if (this.running) {
            this.running = false;
            CommandDispatcher.removeListener(this.gnssListener);
            this.locationClient.removeCallbacks(this.checkTask);
            Logger2.info("LocationGuarder", "stop");
        }
    }
}
