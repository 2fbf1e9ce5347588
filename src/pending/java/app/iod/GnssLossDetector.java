/*
 * Periodically builds a '#'-separated GNSS status record and reports it through StatsReporter
 * under id 110133. ReportTask reads the shared location module, the CommandDispatcher statics and
 * the satellite summary that SatelliteListener caches, and in certain scenes it may reset GNSS.
 * Each run reposts itself on the scheduler after 60 seconds, but only while started is true. stop
 * removes the pending task and the satellite listener, then clears started, which ends the chain.
 */
package app.iod;

import android.os.BatteryManager;

import app.uploadconfig.ConfigStore;
import app.config.ServiceLocator;
import app.context.AppContext;
import app.core.CoroutineLauncher;
import app.gnss.GnssSampleRecord;
import app.hub.CommandHub;
import app.location7.LocationRequester;
import app.rtk.RtkConfigProvider;
import app.schedule.CallbackFactory;
import app.secure.prefs.StatsReporter;
import app.state.StateCallback;
import logging.Logger2;
import app.thread.HandlerFactory;
import app.thread.HandlerWrapper;

import crash.upload.CrashDatabase;

import location.command.CommandDispatcher;

import location2.LocationGuarder;
import location2.LocationResult;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class GnssLossDetector {
    /**
     * 5 * 60 * 1000 = 300000 ms. A reset on the non-phase-2 path is skipped until this long has
     * passed since lastResetTime. lastResetTime starts at 0, so the first check passes.
     */
    private static final long RESET_COOL_OFF_INTERVAL = 5 * 60 * 1000;

    public final HandlerWrapper scheduler;
    public final SatelliteListener satelliteListener;
    public final ReportTask reportTask;

    /**
     * sessionId and reportCount are written as "sessionId_count" in every record, and each run
     * post-increments reportCount.
     */
    public long sessionId;
    public int reportCount;
    public boolean started = false;

    public GnssLossDetector(AppContext appContext) {
        new ArrayList<>();
        new ArrayList<>();
        new ReentrantReadWriteLock();
        this.satelliteListener = new SatelliteListener();
        this.reportTask = new ReportTask(this);
        // ReportTask is posted to and reposted on this handler, which is built from the shared
        // handler factory and the given context.
        this.scheduler = CallbackFactory.create((HandlerFactory) CoroutineLauncher.handlerFactory, appContext, null);
    }

    /**
     * Checks run in order, and the first one that fails decides the code: -1 means the provider is
     * not started, -2 means RTK is not ready, -3 means the provider status is not ready. Otherwise
     * the code is 0 when the loss code is -1, or the loss code plus 10, so loss code 2 gives 12.
     */
    public static int getStatusCode() {
        if (!((LocationRequester) CoroutineLauncher.locationModule.getLocationProvider()).isStarted()) {
            return -1;
        }
        if (!((RtkConfigProvider) CoroutineLauncher.locationModule.getConfigProvider()).isRtkReady()) {
            return -2;
        }
        if (!((LocationRequester) CoroutineLauncher.locationModule.getLocationProvider()).status.ready) {
            return -3;
        }
        return Logger2.getLossCode() == -1 ? 0 : Logger2.getLossCode() + 10;
    }

    /**
     * Teardown only runs when started is set. started is cleared either way, so calling stop again
     * does nothing.
     */
    public void stop() {
        if (started) {
            scheduler.removeCallbacks(reportTask);
            ((LocationRequester) CoroutineLauncher.locationModule.getLocationProvider()).removeSatelliteListener(satelliteListener);
            Logger2.info("gnssloss", "gnss gpsloss stop: " + sessionId);
        }
        started = false;
    }

    /**
     * Stores only the latest satellite list reference and the wall-clock time it arrived. The
     * lifecycle callbacks are no-ops.
     */
    public static final class SatelliteListener implements app.location3.SatelliteListener {
        public List<GnssSampleRecord> satellites;
        public long lastUpdateTime = 0L;

        @Override
        public void onSatellitesUpdated(int usedSatNum, float hdop, List<GnssSampleRecord> satellites) {
            this.lastUpdateTime = System.currentTimeMillis();
            this.satellites = satellites;
        }

        public int[] getSatelliteStats() {
            // [0]: flag state, [1]: satellite count, [2]: satellites with cn0 > 0, [3]: satellites with cn0 > 20, [4]: flagged satellite count
            final int[] result = new int[5];
            // Copied to a local so that a concurrent onSatellitesUpdated cannot swap the list
            // during the loop.
            final List<GnssSampleRecord> localSatellites = satellites;
            // Data older than 5000 ms, or no update at all, returns all zeros, so result[0] == 0
            // marks stale or absent data.
            if (System.currentTimeMillis() - lastUpdateTime >= 5000 || localSatellites == null) {
                return result;
            }
            try {
                // With fresh data the flag starts at -1 and becomes 1 once any flagged satellite
                // is seen. Example: 8 satellites, 6 with cn0 > 0, 4 above 20, none flagged gives
                // {-1,8,6,4,0}.
                result[0] = -1;
                for (GnssSampleRecord gnssSampleRecord : localSatellites) {
                    if (gnssSampleRecord == null) {
                        continue;
                    }
                    result[1]++;
                    if (gnssSampleRecord.cn0 > 0.0f) {
                        result[2]++;
                        // This check is nested under cn0 > 0, so index 3 is always at most index
                        // 2.
                        if (gnssSampleRecord.cn0 > 20f) {
                            result[3]++;
                        }
                    }
                    if (gnssSampleRecord.flagged) {
                        result[0] = 1;
                        result[4]++;
                    }
                }
             } catch (Exception e) {
                 // On an exception the counts gathered so far are returned.
                 Logger2.error("gnssloss", e);
             }
             return result;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onError(int errorCode) {
        }

    }

    public static final class ReportTask implements Runnable {
        public final GnssLossDetector detector;
        public long lastResetTime;
        public byte resetPhase;

        public ReportTask(GnssLossDetector detector) {
            this.detector = detector;
        }

        @Override
        public void run() {
            // Wall-clock time, used both for the seconds field and for the reset cool-off.
            final long now = System.currentTimeMillis();
            int statusCode = GnssLossDetector.getStatusCode();
            StringBuffer sb = new StringBuffer();
            // The header "v3#status#session_count#" is always written. When the status is negative
            // the record ends there.
            sb.append("v3");
            sb.append("#");
            sb.append(statusCode);
            sb.append("#");
            sb.append(detector.sessionId);
            sb.append("_");
            sb.append(detector.reportCount++);
            sb.append("#");
            if (statusCode >= 0) {
                int satelliteStatus = 2;
                int[] satelliteStats = detector.satelliteListener.getSatelliteStats();
                // Classify the current satellite visibility from the collected stats
                if (satelliteStats[0] == 0) {
                    // 0 means stale or absent data, 1 means a flagged satellite, 2 means a fresh
                    // but empty list, 3 means no satellite with cn0 > 0, 4 means fewer than 3
                    // above 20, 5 otherwise. Example: {-1,8,6,2,0} gives 4.
                    satelliteStatus = 0;
                } else if (satelliteStats[0] == 1) {
                    satelliteStatus = 1;
                } else if (satelliteStats[1] == 0) {
                    satelliteStatus = 2;
                } else if (satelliteStats[2] == 0) {
                    satelliteStatus = 3;
                } else if (satelliteStats[3] < 3) {
                    satelliteStatus = 4;
                } else {
                    satelliteStatus = 5;
                }

                // This '#' field holds comma-separated values: RTK mode, dispatcher scene,
                // dispatcher enabled, RTK enabled, location on, the last guarder result as five
                // '-'-joined parts (or "0"), satellite status, then appIod and appIodExtra.
                sb.append(((RtkConfigProvider) CoroutineLauncher.locationModule.getConfigProvider()).getRtkMode());
                sb.append(",");
                int scene = CommandDispatcher.scene;
                sb.append(scene);
                sb.append(",");
                sb.append(CommandDispatcher.enabled ? 1 : 0);
                sb.append(",");
                sb.append(((RtkConfigProvider) CoroutineLauncher.locationModule.getConfigProvider()).isRtkEnabled() ? 1 : 0);
                sb.append(",");
                sb.append(((RtkConfigProvider) CoroutineLauncher.locationModule.getConfigProvider()).isLocationOn() ? 1 : 0);
                sb.append(",");
                LocationResult location = LocationGuarder.getInstance().lastResult;
                sb.append(location != null ? location.first + "-" + location.second + "-" + location.third + "-" + location.fourth + "-" + location.fifth : "0");
                sb.append(",");

                sb.append(satelliteStatus);
                sb.append(",");

                sb.append(CommandDispatcher.appIod);
                sb.append(",");
                sb.append(CommandDispatcher.appIodExtra);
                sb.append("#");

                // Read a second time, so these five numbers can reflect a newer update, or a
                // crossing of the 5 s age limit, compared with the values used for
                // satelliteStatus.
                int[] satStats = detector.satelliteListener.getSatelliteStats();
                StringBuilder imt = new StringBuilder();
                for (int j = 0; j < 5; j++) {
                    imt.append(satStats[j]);
                    if (j < 4) {
                        imt.append(",");
                    }
                }
                sb.append(imt.toString());
                sb.append("#");

                sb.append("-1");

                sb.append("#");

                CopyOnWriteArraySet listeners = CommandDispatcher.listeners;
                // Seconds since the epoch, by integer division of the millisecond time.
                sb.append((now - 0L) / 1000);
                sb.append("#");

                // The limiter result is reused later as "networktrace".
                int networkAllowed = LocationGuarder.getInstance().limiter.isAllowed() ? 1 : 0;
                sb.append(networkAllowed);
                sb.append("#");

                int batteryPercent = -1;
                try {
                    // Property 4 is BatteryManager's capacity percentage. Any failure leaves -1.
                    batteryPercent = ((BatteryManager) CrashDatabase.context.getSystemService("batterymanager")).getIntProperty(4);
                } catch (Throwable th) {
                }
                sb.append(batteryPercent);
                sb.append("#");

                sb.append("-1");
                sb.append("#");

                sb.append("-1");
                sb.append("#");

                CopyOnWriteArraySet commandListeners = CommandDispatcher.listeners;
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("matchTunnel", false); // 是否匹配隧道
                    jsonObject.put("networktrace", networkAllowed != 0);
                    jsonObject.put("satelliteinfo", satelliteStatus); // 当前卫星信息
                    jsonObject.put("foreground", CommandDispatcher.enabled); // 当前是否为前台模式
                    jsonObject.put("locationOn", ((RtkConfigProvider) CoroutineLauncher.locationModule.getConfigProvider()).isLocationOn()); // 开关状态
                    jsonObject.put("permissionOn", ((RtkConfigProvider) CoroutineLauncher.locationModule.getConfigProvider()).isPermissionOn()); // 权限状态
                } catch (Exception e) {
                }
                sb.append("-1");

                sb.append("#");

                // Resets are only considered in dispatcher scenes 5, 6, 7 and 11. Any exception
                // skips the reset silently.
                if (scene == 5
                        || scene == 6
                        || scene == 7
                        || scene == 11) {
                    try {
                        // Phase 2 resets on "engnssresetup" alone, with no cool-off and no
                        // report-count check.
                        if (resetPhase == 2) {
                            ConfigStore configStore = ServiceLocator.Holder.instance;
                            if (configStore.getInt(0, "engnssresetup") == 1) {
                                // "engnssresetall" == 1 sends "gnssreset_all" through the command
                                // handler. Otherwise only the location provider is stopped.
                                if (configStore.getInt(0, "engnssresetall") == 1) {
                                    ((StateCallback) CommandHub.handler).send("gnssreset_all", 0L);
                                } else {
                                    ((LocationRequester) CoroutineLauncher.locationModule.getLocationProvider()).stop();
                                }
                                // Set only when a reset actually happened, so the cool-off counts
                                // from the last real reset.
                                lastResetTime = now;
                                Logger2.record("gnssloss", "reset gps as come out from tunnel");
                            }
                        } else {
                            // reportCount was already incremented in this run, so > 1 means at
                            // least the second report. Example: a reset at 10:00 blocks the next
                            // one until just after 10:05.
                            if (detector.reportCount > 1 && now - lastResetTime > RESET_COOL_OFF_INTERVAL) {
                                ConfigStore configStore = ServiceLocator.Holder.instance;
                                if (configStore.getInt(0, "engnssresetcn") == 1) {
                                    if (configStore.getInt(0, "engnssresetall") == 1) {
                                        ((StateCallback) CommandHub.handler).send("gnssreset_all", 0L);
                                    } else {
                                        ((LocationRequester) CoroutineLauncher.locationModule.getLocationProvider()).stop();
                                    }
                                    lastResetTime = now;
                                    Logger2.record("gnssloss", "reset gps as iod 2");
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Cleared after every run with a non-negative status, so phase 2 acts only on the
                // first such run after resetPhase becomes 2.
                resetPhase = -1;

            }
            // The record is sent as bytes in the platform default charset.
            StatsReporter.report(110133, sb.toString().getBytes());
            HandlerWrapper handlerWrapper = detector.scheduler;
            // Reposting depends on started, so the 60000 ms chain stops after stop().
            if (handlerWrapper != null && detector.started) {
                handlerWrapper.postDelayed(detector.reportTask, 60 * 1000);
            }
        }
    }
}
