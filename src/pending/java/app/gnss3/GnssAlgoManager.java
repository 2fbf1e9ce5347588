/*
 * Turns raw GNSS measurement epochs into results for registered requests, keyed by type 0 to 3,
 * and manages the native RTK session that the work depends on. Each epoch from the measurement
 * listener is appended to a bounded list and then triggers runAlgo on the same thread. runAlgo
 * runs at most one path per epoch. Type 3 hands a filled request to Gnss3DmaProcessor when its
 * timestamps line up. Otherwise type 0 classifies the epoch with a model or fixed rules behind a
 * hysteresis counter. Otherwise type 2, then type 1, which runs solver strategies with fallbacks
 * and delivers a fix. Requests arrive and leave through MessageHandler messages, posted under a
 * read lock by postMessage, and the static running flag makes startRtk and stopRtk act once per
 * transition.
 */
package app.gnss3;

import android.os.SystemClock;

import androidx.appcompat.widget.l_2;

import app.config.AppGlobalState;
import app.core.CoroutineLauncher;
import app.gnss.GnssMeasurement;
import app.gnss.GnssSampleRecord;
import app.gnss4.ConvergenceTracker;
import app.gnss4.EphemerisLoader;
import app.gnss4.Gnss3DmaProcessor;
import app.gnss4.GnssAlgoReporter;
import app.gnss4.GnssRequest;
import app.gnss4.ResultListener;
import app.location3.GnssListener;
import app.location3.SatelliteListener;
import app.location5.IodModelConfig;
import threading.AppContext;
import threading.MessageCallback;
import threading.TaskQueue;
import app.sdkinfo.SdkInfo;
import app.secure.prefs.StatsReporter;
import app.service.ServiceHolder;
import logging.Logger2;
import app.thread.CallbackHandlerThread;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.security.gnssrtk.RtkSolM;
import com.autonavi.jni.location.security.NativeCore;

import geo.GeoUtils;

import gnss.algo.GnssFeatureExtractor;
import gnss.algo.GnssState;
import gnss.algo.RotationSensorInit;
import gnss.algo.RotationSensorStarter;
import gnss.rtk.GnssFixResult;
import gnss.rtk.GnssMeasurementsEvent;
import gnss.rtk.GnssRtkAlgo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class GnssAlgoManager {
    /**
     * Static, so it is shared by every instance. startRtk and stopRtk check it, so native init and
     * listener registration happen once per start/stop transition, and runAlgo does nothing while
     * it is false.
     */
    public static boolean running;
    public Gnss3DmaProcessor resultStore;
    /**
     * Set by message 2 for a type 1 request and cleared by removeAlgo(1). pollRunnable keeps
     * rescheduling itself only while it is true.
     */
    public boolean waiting;
    /**
     * Seconds counted by pollRunnable since a type 1 request was registered, raised by 5 on each
     * run.
     */
    public int waitSeconds;
    public EphemerisLoader nativeState;
    public GnssAlgoReporter rtkState;
    /**
     * Return value of NativeCore.rtkNativeInit, or 0 when init throws or after stopRtk. runAlgo
     * proceeds only when it equals 1.
     */
    public int rtkResult;
    public GnssState sensorFeed;
    public ConvergenceTracker softAgnssState;
    public Logger2 agnssHelper;
    /**
     * Used only for type 3 requests, and only once isReady() returns true. Its task runner's
     * current fence supplies the request's sourceName.
     */
    public ThreeDmaDetector algoState;
    /**
     * Sliding window of recent epochs. The same list object is assigned to each request's epochs
     * field, so consumers see later additions and removals.
     */
    public final CopyOnWriteArrayList gnssEpochs = new CopyOnWriteArrayList<>();
    /**
     * Active requests keyed by the arg1 of message 2. Adding a request with a key already present
     * replaces the old one.
     */
    public final HashMap<Integer, GnssRequest> algos = new HashMap<>();
    /**
     * Passed to every request as its start location. The type 0 path rejects the run when this is
     * null.
     */
    public AmapLocation lastLocation;
    /**
     * Compared against System.currentTimeMillis by the type 2 path, so it is treated as a
     * wall-clock millisecond value there.
     */
    public long lastFixTime;
    public long lastGnssTime;
    /**
     * Elapsed-realtime stamp of the last satellite update. The type 3 path requires it within 1200
     * ms of the latest epoch.
     */
    public long elapsedTime;
    /**
     * Wall-clock stamp taken together with elapsedTime and passed on as the request's timeOffset.
     */
    public long wallClockTime;
    public List<GnssSampleRecord> satellites;
    /**
     * May be null. postMessage, removeAlgo, pollRunnable and message 2 all check it before use.
     */
    public TaskQueue taskQueue;
    public AppContext statusListener;
    /**
     * Passed to the requests as their end location.
     */
    public AmapLocation referenceLocation;
    /**
     * initAlgo skips when this is set, and sendTick posts nothing until it is.
     */
    public volatile boolean initialized = false;
    /**
     * Only the read side is taken here, around the read and use of taskQueue in postMessage.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public final GnssListener gnssDataListener = new GnssListener() {
        @Override
        public void onGnssChanged(List<GnssMeasurement> list, AmapGnssClock gnss) {
            // Wraps the measurement list and clock into one epoch object that carries its own
            // realtime and creation timestamps.
            GnssMeasurementsEvent event = new GnssMeasurementsEvent(list, gnss);
            GnssAlgoManager.this.gnssEpochs.add(event);
            // Keeps the window at maxEpochs by dropping the oldest entry. With maxEpochs 10, the
            // 11th add leaves 11 entries and remove(0) brings the count back to 10.
            if (GnssAlgoManager.this.gnssEpochs.size() > AppGlobalState.maxEpochs) {
                GnssAlgoManager.this.gnssEpochs.remove(0);
            }

            // Every accepted epoch triggers a full runAlgo pass synchronously on the listener's
            // callback thread.
            GnssAlgoManager.this.runAlgo();
        }

        @Override
        public void onStatusChanged(int status) {
        }
    };

    /**
     * Registered only while a type 3 request exists (message 2 adds it, removeAlgo(3) and message
     * 4 remove it). Only onSatellitesUpdated has a body.
     */
    public final SatelliteListener satelliteListener = new SatelliteListener() {
        @Override
        public void onSatellitesUpdated(int count, float value, List<GnssSampleRecord> list) {
            GnssAlgoManager.this.satellites = list;
            // Both clocks are sampled at arrival, so the type 3 path can measure how stale the
            // satellite list is against an epoch's elapsedRealtimeMs.
            GnssAlgoManager.this.elapsedTime = SystemClock.elapsedRealtime();
            GnssAlgoManager.this.wallClockTime = System.currentTimeMillis();
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onError(int code) {
        }
    };

    public void initAlgo() {
        // Source type 12 never starts the algorithm thread. An already initialized manager also
        // returns early, so repeat calls start no second thread.
        if (SdkInfo.sourceType == 12) {
            return;
        } else if (this.initialized) {
            return;
        }
        if (SdkInfo.sourceType == 8) {
            Logger2.trace("gnssalgo", "init");
        }
        // Starts a named handler thread whose looper callbacks go to GnssLooperListener, which
        // receives this manager.
        new CallbackHandlerThread("GnssAlgoManager", 10, new GnssLooperListener(this)).start();
    }

    /**
     * Removing a type that is absent still runs every step below, including the possible stopRtk.
     */
    public void removeAlgo(int type) {
        this.algos.remove(type);
        Logger2.log("gnssalgo", "remove gnss algo type is : " + type);
        if (type == 3) {
            // Only type 3 needs satellite snapshots, so its removal also detaches the satellite
            // listener.
            CoroutineLauncher.locationProvider.getLocationService().removeSatelliteListener(this.satelliteListener);
        }
        // The native session stays up when requests remain, or when either global keep flag is
        // set, even with an empty map.
        if (this.algos.size() == 0 && !AppGlobalState.keepRtkRunning && !AppGlobalState.keepRtkWarm) {
            stopRtk();
        }
        if (type == 1) {
            TaskQueue taskQueue = this.taskQueue;
            if (taskQueue != null) {
                // Cancels the pending poll. Clearing waiting also makes a poll that is already
                // dispatched return without rescheduling.
                taskQueue.removeCallbacks(this.pollRunnable);
                this.waiting = false;
            }
        }
    }

    public void startRtk() {
        if (!running) {
            // The measurement listener is registered only on API level 26 or higher, matching the
            // gate in runAlgo.
            if (SdkInfo.getOsApiLevel() >= 26) {
                CoroutineLauncher.locationProvider.getLocationService().addGnssMeasurementListener(this.gnssDataListener, this.statusListener);
            }
            EphemerisLoader loader = this.nativeState;
            // The ephemeris listener is registered once and left in place by stopRtk. Only message
            // 4 unregisters it and clears loaded.
            if (!loader.loaded) {
                ServiceHolder.getInstance().registerListener(loader.listener, loader.callbackHandler);
                loader.loaded = true;
            }
            int initResult;
            // Any Throwable from native init, such as a missing native library, becomes result 0,
            // which keeps runAlgo inert.
            try {
                initResult = NativeCore.rtkNativeInit();
            } catch (Throwable e) {
                Logger2.logError("a", e);
                initResult = 0;
            }
            this.rtkResult = initResult;
            Logger2.log("gnssalgo", "rgm start");
        }
        // Set even on the already-running path, so calling again is harmless.
        running = true;
    }

    public void stopRtk() {
        if (running) {
            // Detaches the measurement listener first, so no new epochs reach runAlgo while the
            // native side is uninitialised.
            if (SdkInfo.getOsApiLevel() >= 26) {
                CoroutineLauncher.locationProvider.getLocationService().removeGnssMeasurementListener(this.gnssDataListener);
            }
            try {
                NativeCore.rtkNativeUnInit();
            } catch (Throwable e) {
                Logger2.logError("a", e);
            }
            // Resetting the init result makes runAlgo return at once even if an epoch is still in
            // flight.
            this.rtkResult = 0;
            Logger2.log("gnssalgo", "rgm stop");
        }
        running = false;
    }

    public void runAlgo() {
        // Gating order is: running and API 26+, native init result 1, at least one request, then
        // ephemeris navigation status 1. Failing any of them returns with no listener callback.
        if (running && SdkInfo.getOsApiLevel() >= 26) {
            if (this.rtkResult != 1) {
                return;
            }
            if (this.algos.size() == 0) {
                return;
            }
            if (!(this.nativeState.rtkNavStatus == 1)) {
                return;
            }
            // Type 3 takes priority and returns after processing. When it is not ready or the
            // times drift, control falls through to the type 0, 2 or 1 paths.
            if (this.algos.containsKey(3)) {
                if (this.algoState != null && this.algoState.isReady()) {
                    GnssMeasurementsEvent latest = latestEpoch();
                    boolean timeDriftInRange = false;
                    if (latest != null) {
                        // Both distances must be at most 1200 ms. For example, with the epoch at
                        // 50000, lastGnssTime at 49500 and elapsedTime at 48700, the distances are
                        // 500 and 1300, so type 3 is skipped.
                        long elapsedDiff = Math.abs(latest.elapsedRealtimeMs - this.lastGnssTime);
                        long driftDiff = Math.abs(latest.elapsedRealtimeMs - this.elapsedTime);
                        if (elapsedDiff <= 1200 && driftDiff <= 1200) {
                            timeDriftInRange = true;
                        }
                    }

                    if (timeDriftInRange) {
                        GnssRequest req = this.algos.get(3);
                        if (req != null) {
                            req.endLocation = this.referenceLocation;
                            req.startLocation = this.lastLocation;
                            req.startTime = this.lastFixTime;
                            req.endTime = this.lastGnssTime;
                            req.epochs = this.gnssEpochs;
                            // The runner's current task is cast to a fence, and its md5Id becomes
                            // the source name. When no fence is present the name is the empty
                            // string.
                            ThreeDmaDetector.Fence fence = (ThreeDmaDetector.Fence) this.algoState.taskRunner.current;
                            req.sourceName = fence != null ? fence.md5Id : "";
                            req.satellites = this.satellites;
                            req.timeBase = this.elapsedTime;
                            req.timeOffset = this.wallClockTime;

                            // The processor is created lazily on the first type 3 run and then
                            // reused for all later ones.
                            if (this.resultStore == null) {
                                this.resultStore = new Gnss3DmaProcessor();
                            }
                            this.resultStore.process(req);
                        }
                        // Returns after the aligned type 3 case even when the stored request is
                        // null, so the other types are skipped for this epoch.
                        return;
                    }
                }
            }

            // Types 0, 2 and 1 are mutually exclusive through this else-if chain, with 0 winning
            // over 2 and 2 over 1.
            if (this.algos.containsKey(0)) {
                GnssRequest req = this.algos.get(0);
                if (req != null) {
                    req.epochs = gnssEpochs;
                    req.startLocation = this.lastLocation;
                    req.startTime = this.lastFixTime;
                    req.endTime = this.lastGnssTime;
                    req.endLocation = this.referenceLocation;
                    GnssState feed = this.sensorFeed;
                    List sensorSamples = new ArrayList();
                    if (feed.ready) {
                        // The sensor buffer is copied and cleared under the feed's write lock, so
                        // no sample is lost between the copy and the clear. Each sample reaches
                        // only one run.
                        ReentrantReadWriteLock.WriteLock sensorLock = feed.lock.writeLock();
                        sensorLock.lock();
                        List buffer = feed.samples;

                        try {
                            sensorSamples.addAll(buffer);
                            buffer.clear();
                        } finally {
                            sensorLock.unlock();
                        }
                    }

                    req.sensorSamples = sensorSamples;
                    // On the first type 0 run the reporter is created. For model type 1 the game
                    // rotation sensor thread is started at that point, or its absence is reported.
                    if (this.rtkState == null) {
                        this.rtkState = new GnssAlgoReporter();
                        feed = this.sensorFeed;
                        if (AppGlobalState.modelType == 1) {
                            // 15 is the game rotation vector sensor type
                            if (CoroutineLauncher.locationProvider.getSensorService().getSensor(15) == null) {
                                StatsReporter.report(100225, "no grv".getBytes());
                            } else {
                                Logger2.log("gnssalgo", "模型加载类型:" + AppGlobalState.modelType);
                                // Starts the sensor thread only if neither a source nor a handler
                                // exists yet, so repeat runs do not spawn duplicates.
                                if (feed.sensorSource == null || feed.handler == null) {
                                    feed.sensorSource = new CallbackHandlerThread("GameRotationVectorSensor", 10, new RotationSensorInit(feed));
                                    feed.sensorSource.start();
                                }
                            }
                        }
                    }

                    feed = this.sensorFeed;

                    // Once the feed reports ready, every type 0 run posts a sensor starter to the
                    // feed's handler.
                    if (feed.ready) {
                        feed.handler.post(new RotationSensorStarter(feed));
                    }

                    GnssAlgoReporter reporter = this.rtkState;

                    if (SdkInfo.getOsApiLevel() < 26) {
                        req.listener.onResult(0, null);
                    } else {
                        long currentTimeMillis = System.currentTimeMillis();
                        AmapLocation loc = req.startLocation;
                        // A missing start location gives result 4, and so does a current time more
                        // than 10000 ms past that location's d field.
                        if (loc == null || currentTimeMillis - loc.d > 10000) {
                            req.listener.onResult(4, null);
                        } else if (currentTimeMillis - reporter.startTimeMillis < (double) AppGlobalState.detectIntervalMs * 0.9) {
                            req.listener.onResult(0, null);
                        } else {
                            // The stamp is moved only when detection actually runs, so rejected
                            // runs do not push the next allowed run further out.
                            reporter.startTimeMillis = currentTimeMillis;

                            try {
                                List<GnssMeasurementsEvent> epochs = req.epochs;

                                // An empty epoch window returns without notifying the listener.
                                if (epochs == null || epochs.size() <= 0) {
                                    return;
                                }

                                GnssMeasurementsEvent lastEpoch = epochs.get(epochs.size() - 1);
                                if (lastEpoch == null) {
                                    req.listener.onResult(0, null);
                                    return;
                                }

                                List<GnssMeasurement> measurements = lastEpoch.measurements;
                                AmapGnssClock clock = lastEpoch.clock;
                                // Buffers are reset on each run, so values from a previous solve
                                // cannot leak into this one when the solver is not called.
                                reporter.valueBuffer = new double[6];
                                reporter.indexBuffer = new int[2];
                                double[] altitude = {30.0};
                                RtkSolM balise = new RtkSolM();
                                int measurementCount = lastEpoch.measurements.size();
                                // 0 = no switch yet, 1 = switched to mode 0, 2 = switched to mode 1
                                int result = 1;
                                int failCode = 0;
                                ResultListener failListener;
                                // Every break out of this block reaches the shared failure call at
                                // its end with failListener and failCode set. Successful outcomes
                                // return from inside the block.
                                detect:
                                {
                                    int mode;
                                    int code;
                                    // Model path: a 32-slot feature vector is built and passed to
                                    // predict. With every switch on, the layout is 6 solver
                                    // values, 7 signal summaries, 17 extracted features and 2
                                    // collected values, filling exactly 32 slots.
                                    if (AppGlobalState.modelType == 1) {
                                        reporter.doubleValues = new double[32];
                                        // An oversized model permanently moves the global model
                                        // type to 2 and fails this run with code 0. Later runs
                                        // then take a non-model branch.
                                        if (CoroutineLauncher.modelSize > 31) {
                                            AppGlobalState.modelType = 2;
                                            StatsReporter.report(100225, ("modle size error:" + CoroutineLauncher.modelSize).getBytes());
                                            failListener = req.listener;
                                            break detect;
                                        }

                                        int offset;
                                        if (AppGlobalState.featureSwitches[0] == 1) {
                                            GnssFixResult fixResult = GnssRtkAlgo.solve(0, currentTimeMillis, lastEpoch, null, null, 0, altitude);
                                            int[] errInfo = fixResult.errorInfo;
                                            code = errInfo[0];
                                            reporter.valueBuffer = GnssRtkAlgo.lastSolution;
                                            reporter.indexBuffer = errInfo;
                                            balise = GnssRtkAlgo.lastSolM;
                                            // Solver codes -2 and -3 end the run with result 0,
                                            // and -9 ends it with result 3. Any other code
                                            // continues.
                                            if (code == -2 || code == -3) {
                                                failListener = req.listener;
                                                failCode = 0;
                                                break detect;
                                            }
                                            if (code == -9) {
                                                failListener = req.listener;
                                                failCode = 3;
                                                break detect;
                                            }

                                            if (code == 1) {
                                                reporter.doubleValues[0] = 1.0;
                                            } else {
                                                reporter.doubleValues[0] = 0.0;
                                            }

                                            // Ratio of satellites the solver used to measurements
                                            // in the epoch. For example, 12 used of 20 gives 0.6.
                                            reporter.doubleValues[1] = fixResult.usedSatellites * 1.0 / measurements.size();
                                            System.arraycopy(reporter.valueBuffer, 0, reporter.doubleValues, 2, 4);
                                            offset = 6;
                                        } else {
                                            // With the solver switch off, later features start at
                                            // slot 0 and code stays -1 for the report.
                                            offset = 0;
                                            code = -1;
                                        }

                                        if (AppGlobalState.featureSwitches[1] == 1) {
                                            System.arraycopy(GeoUtils.summarizeSignals(measurements, req.thresholds), 0, reporter.doubleValues, offset, 7);
                                            offset += 7;
                                        }

                                        if (AppGlobalState.featureSwitches[2] == 1) {
                                            System.arraycopy(GnssFeatureExtractor.extract(measurements, clock, reporter.callCount, loc, reporter.signalHistory), 0, reporter.doubleValues, offset, 17);
                                            offset += 17;
                                        }

                                        // The two collected values are added only when slot 0
                                        // holds 1.0. Otherwise the remaining slots keep their zero
                                        // initial values.
                                        if (AppGlobalState.featureSwitches[3] == 1 && reporter.doubleValues[0] == 1.0) {
                                            System.arraycopy(reporter.dataCollector.collect(balise, reporter.startTimeMillis, req.sensorSamples), 0, reporter.doubleValues, offset, 2);
                                        }

                                        // Only predictions of 0 or 1 enter the hysteresis below.
                                        // Any other value counts as an undecided epoch.
                                        mode = CoroutineLauncher.predict(reporter.doubleValues);
                                    } else if (req.type != 0) {
                                        if (SdkInfo.getOsApiLevel() >= 26) {
                                            // Share of measurements whose gain level is low relative to their signal strength
                                            Iterator<GnssMeasurement> iterator = measurements.iterator();
                                            int normalCount = 0;
                                            int weakCount = 0;
                                            while (iterator.hasNext()) {
                                                GnssMeasurement it = iterator.next();
                                                // Measurements whose gain level equals
                                                // Double.MAX_VALUE are skipped entirely and counted
                                                // in neither total.
                                                double agc = it.automaticGainControlLevelDb;
                                                if (agc != Double.MAX_VALUE) {
                                                    // A measurement counts as normal when agc + 30 is at
                                                    // least 0.75 × C/N0. At 40 dB-Hz the bar is 30, so
                                                    // an agc of 5 is normal and an agc of -5 is weak.
                                                    if (it.cn0DbHz * -0.75 + agc + 30.0 >= 0.0) {
                                                        normalCount++;
                                                        continue;
                                                    }
                                                    weakCount++;
                                                }
                                            }

                                            int total = normalCount + weakCount;
                                            if (total == 0) {
                                                mode = -1;
                                            } else if (weakCount * 1.0 / total >= 0.3) {
                                                mode = 1;
                                            } else {
                                                mode = 0;
                                            }
                                        } else {
                                            mode = 0;
                                        }
                                        code = -1;
                                    } else {
                                        // Type 0 requests outside the model path run the solver
                                        // once and classify its solution with fixed thresholds.
                                        // Solver codes other than 1 give the undecided mode -1.
                                        int[] errorArr = GnssRtkAlgo.solve(0, currentTimeMillis, lastEpoch, null, null, 0, altitude).errorInfo;
                                        code = errorArr[0];
                                        double[] solution = GnssRtkAlgo.lastSolution;
                                        reporter.valueBuffer = solution;
                                        reporter.indexBuffer = errorArr;
                                        if (code == -2 || code == -3) {
                                            failListener = req.listener;
                                            failCode = 0;
                                            break detect;
                                        }
                                        if (code == -9) {
                                            failListener = req.listener;
                                            failCode = 3;
                                            break detect;
                                        }

                                        if (code == 1) {
                                            // Fixed decision rules over the solution values
                                            boolean condition1 = solution[0] <= 9.5 && solution[3] <= 22.14 && solution[3] > 19.74;
                                            boolean condition2 = solution[0] <= 18.5 && solution[3] > 49.26 && solution[3] <= 3882.36;
                                            boolean condition3 = solution[0] <= 18.5 && solution[3] > 433681.86;
                                            boolean condition4 = solution[0] > 18.5 && solution[3] <= 18766.16 && solution[3] > 108.21;
                                            boolean condition5 = solution[0] > 18.5 && solution[1] <= -149840.56 && solution[3] > 18766.16;

                                            // Mode 1 when any one of the five threshold rules
                                            // holds, otherwise mode 0.
                                            if (condition2 || condition1 || condition3 || condition4 || condition5) {
                                                mode = 1;
                                            } else {
                                                mode = 0;
                                            }
                                        } else {
                                            mode = -1;
                                        }
                                    }

                                    // Hysteresis: a change of mode resets the counter, and the
                                    // state flips only on the call where the counter equals the
                                    // current threshold. With an enter threshold of 3, three
                                    // mode-1 epochs in a row give 0, 0, then 2.
                                    if (mode == 0 || mode == 1) {
                                        if (mode != reporter.mode) {
                                            reporter.errorCount = 0;
                                        }

                                        int threshold = reporter.forestMode ? AppGlobalState.forestExitThreshold : AppGlobalState.forestEnterThreshold;
                                        // An exact equality test, so once the counter passes the
                                        // threshold, later epochs of the same mode return 0 until
                                        // the mode changes and the count restarts.
                                        if (++reporter.errorCount == threshold) {
                                            reporter.forestMode = mode != 0;
                                            if (reporter.forestMode) {
                                                result = 2;
                                            }
                                        } else {
                                            result = 0;
                                        }

                                        reporter.mode = mode;
                                        // A decisive mode clears the undecided streak that is
                                        // tracked below.
                                        reporter.epochCount = 0;
                                        req.listener.onResult(result, null);
                                        reporter.report(mode, measurementCount, code, measurements, clock, loc, req.startTime, req.endTime, req.endLocation, req.type, req.sourceName, req.sensorSamples);
                                        return;
                                    }

                                    // Undecided epochs return 0 until the streak reaches
                                    // unknownResultLimit. From then on each further undecided
                                    // epoch fails with code 3, without a report, until a decisive
                                    // mode resets the streak.
                                    if (++reporter.epochCount < AppGlobalState.unknownResultLimit) {
                                        req.listener.onResult(0, null);
                                        reporter.report(mode, measurementCount, code, measurements, clock, loc, req.startTime, req.endTime, req.endLocation, req.type, req.sourceName, req.sensorSamples);
                                        return;
                                    }

                                    failListener = req.listener;
                                    failCode = 3;
                                }

                                failListener.onResult(failCode, null);
                            } catch (Exception e) {
                                Logger2.logError("gnssalgo", e);
                            }
                        }
                    }
                }
            } else if (this.algos.containsKey(2)) {
                GnssRequest req = this.algos.get(2);
                if (req != null) {
                    req.epochs = this.gnssEpochs;
                    req.startLocation = this.lastLocation;
                    req.measurementsFlag = false;
                    // The fix time is stored in the request and kept locally for the staleness
                    // test below.
                    long startTime = req.startTime = this.lastFixTime;
                    req.endTime = this.lastGnssTime;
                    if (this.agnssHelper == null) {
                        this.agnssHelper = new Logger2(null);
                    }

                    // Once a fix time is set and is more than 1200 ms old, the type 2 request
                    // removes itself, which can also stop RTK when no other request remains.
                    if (startTime != 0 && System.currentTimeMillis() - this.lastFixTime > 1200) {
                        this.removeAlgo(2);
                    } else {
                        GnssMeasurementsEvent val = this.latestEpoch();
                        // The request is handled only when the newest epoch was created within 500
                        // ms of the last fix.
                        if (val != null && Math.abs(val.createdTimeMillis - this.lastFixTime) < 500) {
                            Logger2.handleAgnss(req);
                        }
                    }
                }
            } else if (this.algos.containsKey(1)) {
                GnssRequest req = this.algos.get(1);
                if (req != null) {
                    req.epochs = this.gnssEpochs;
                    req.startLocation = this.lastLocation;
                    req.endLocation = this.referenceLocation;
                    req.startTime = this.lastFixTime;
                    req.endTime = this.lastGnssTime;
                    // The flag starts false on every run. Only the strategy 6 path can turn
                    // hasMinorGNSS true, through the tracker's converged value.
                    req.measurementsFlag = false;
                    if (this.softAgnssState == null) {
                        this.softAgnssState = new ConvergenceTracker();
                    }

                    ConvergenceTracker state = this.softAgnssState;
                    if (SdkInfo.getOsApiLevel() >= 26) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Before the first delivered fix every run proceeds. After one, runs are
                        // throttled to one per 5000 ms.
                        if (state.lastLocation == null || !(currentTimeMillis - state.lastUpdateTime < 5000.0F)) {
                            // Stamped before solving, and this same value is the time passed to
                            // the solver calls below.
                            state.lastUpdateTime = currentTimeMillis;

                            try {
                                List<GnssMeasurementsEvent> epochs = req.epochs;

                                if (epochs == null || epochs.size() <= 0) {
                                    return;
                                }

                                IodModelConfig.countRequest("request_agnss_soft_count");

                                AmapLocation amapLoc = req.startLocation;
                                AmapLocation endLoc = req.endLocation;
                                boolean hasMinorGNSS = req.measurementsFlag;
                                state.converged = hasMinorGNSS;
                                int strategy = AppGlobalState.softAgnssStrategy;
                                long lastUpdateTime;
                                // Strategy 6 first updates the tracker with the epoch window. With
                                // fewer than 5 stable counts this run falls back to strategy 4 and
                                // uses the tracker's converged flag either way.
                                if (strategy == 6) {
                                    state.update(epochs);
                                    if (state.stableCount >= 5) {
                                        strategy = AppGlobalState.softAgnssStrategy;
                                        lastUpdateTime = state.lastUpdateTime;
                                    } else {
                                        lastUpdateTime = state.lastUpdateTime;
                                        strategy = 4;
                                    }

                                    hasMinorGNSS = state.converged;
                                } else {
                                    lastUpdateTime = state.lastUpdateTime;
                                }

                                GnssFixResult resultx = new GnssFixResult();
                                GnssMeasurementsEvent lastEpoch = epochs.size() == 0 ? null : epochs.get(epochs.size() - 1);
                                // Each strategy falls back to further solve modes while no fix was produced
                                switch (strategy) {
                                    case 0:
                                        resultx = GnssRtkAlgo.solve(0, lastUpdateTime, lastEpoch, amapLoc, endLoc, 0, null);
                                        break;
                                    case 1:
                                        resultx = GnssRtkAlgo.solve(1, lastUpdateTime, lastEpoch, amapLoc, endLoc, 0, null);
                                        break;
                                    case 2:
                                        resultx = GnssRtkAlgo.solve(0, lastUpdateTime, lastEpoch, amapLoc, endLoc, 0, null);
                                        if (resultx != null && resultx.fix == null) {
                                            resultx = GnssRtkAlgo.solve(1, lastUpdateTime, lastEpoch, amapLoc, endLoc, 0, null);
                                        }
                                        break;
                                    case 3:
                                        resultx = GnssRtkAlgo.solve(0, lastUpdateTime, lastEpoch, amapLoc, endLoc, 0, null);
                                        // Mode 0 is tried first, then mode 1 if there is no fix,
                                        // then mode 3 only while there is still no fix and
                                        // hasMinorGNSS is true.
                                        if (resultx != null && resultx.fix == null && (resultx = GnssRtkAlgo.solve(1, lastUpdateTime, lastEpoch, amapLoc, endLoc, 0, null)) != null && resultx.fix == null && hasMinorGNSS) {
                                            resultx = GnssRtkAlgo.solve(3, lastUpdateTime, lastEpoch, amapLoc, endLoc, 0, null);
                                        }
                                        break;
                                    case 4:
                                        resultx = GnssRtkAlgo.solve(0, lastUpdateTime, lastEpoch, amapLoc, endLoc, 0, null);
                                        // Fallback chain 0 → 1 → 3 → 2, where the last two steps
                                        // run only when hasMinorGNSS is true and each step runs
                                        // only while the previous result has no fix.
                                        if (resultx != null && resultx.fix == null && (resultx = GnssRtkAlgo.solve(1, lastUpdateTime, lastEpoch, amapLoc, endLoc, 0, null)) != null && resultx.fix == null && hasMinorGNSS && (resultx = GnssRtkAlgo.solve(3, lastUpdateTime, lastEpoch, amapLoc, endLoc, 0, null)) != null && resultx.fix == null && hasMinorGNSS) {
                                            resultx = GnssRtkAlgo.solve(2, lastUpdateTime, lastEpoch, amapLoc, endLoc, 0, null);
                                        }
                                        break;
                                    case 5:
                                        // Solves over the whole epoch window instead of only the
                                        // latest epoch.
                                        resultx = GnssRtkAlgo.solveSequence(lastUpdateTime, epochs, amapLoc, endLoc, hasMinorGNSS, false);
                                        break;
                                    case 6:
                                        resultx = GnssRtkAlgo.solveSequence(lastUpdateTime, epochs, amapLoc, endLoc, hasMinorGNSS, false);
                                        // Same fallback tail as strategy 4, but starting from the
                                        // window-based solve instead of mode 0.
                                        if (resultx != null && resultx.fix == null && (resultx = GnssRtkAlgo.solve(1, lastUpdateTime, lastEpoch, amapLoc, endLoc, 0, null)) != null && resultx.fix == null && hasMinorGNSS && (resultx = GnssRtkAlgo.solve(3, lastUpdateTime, lastEpoch, amapLoc, endLoc, 0, null)) != null && resultx.fix == null && hasMinorGNSS) {
                                            resultx = GnssRtkAlgo.solve(2, lastUpdateTime, lastEpoch, amapLoc, endLoc, 0, null);
                                        }
                                        break;
                                    default:
                                        break;
                                }

                                if (resultx != null) {
                                    int[] errInfo = resultx.errorInfo;
                                    boolean isConverged = state.converged;
                                    // Stat code = base + |second error| + 10 × |first error|. For
                                    // errors {-2, 3} unconverged this gives 100300 + 3 + 20 =
                                    // 100323, and the base is 100400 when converged.
                                    int errKey = Math.abs(errInfo[0]) * 10;
                                    StatsReporter.report((isConverged ? 100400 : 100300) + (Math.abs(errInfo[1]) + errKey));
                                    boolean shouldReport = GnssRtkAlgo.shouldUpload(resultx.errorInfo);
                                    int uploadMode = AppGlobalState.softAgnssUploadMode;
                                    // Upload happens when the upload mode is non-zero or the
                                    // solver asks for it. Epochs are attached only for mode 2 or a
                                    // solver request, and the end location only when the solver
                                    // used the reference.
                                    if (uploadMode != 0 || shouldReport) {
                                        boolean withEpochs = uploadMode == 2 || shouldReport;
                                        l_2.m(currentTimeMillis, resultx, withEpochs ? epochs : null, state.converged, amapLoc, req.startTime, req.endTime, resultx.referenceUsed == 1 ? endLoc : null);
                                    }

                                    ConvergenceTracker.afterSolve();
                                    if (resultx.fix != null) {
                                        // Success stat code is 100525, or 100547 when converged,
                                        // plus the solve mode that produced the fix.
                                        StatsReporter.report((state.converged ? 100547 : 100525) + resultx.solveMode);
                                        ResultListener listener = req.listener;
                                        if (listener != null) {
                                            IodModelConfig.countRequest("agnss_soft_count");
                                            if (SdkInfo.sourceType == 8) {
                                                // Source type 8 also stamps the fix with the newest
                                                // epoch's wall-clock and elapsed-realtime times.
                                                resultx.fix.put(epochs.get(epochs.size() - 1).createdTimeMillis, "eventUnixTime");
                                                resultx.fix.put(epochs.get(epochs.size() - 1).elapsedRealtimeMs, "eventTickTime");
                                            }

                                            resultx.fix.put(1, "softGnssType");
                                            // Result -1 carries the fix. Storing it as the
                                            // tracker's last location only happens with a listener
                                            // present, and that is what starts the 5-second
                                            // throttle.
                                            listener.onResult(-1, resultx.fix);
                                            state.lastLocation = resultx.fix;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Logger2.logError("gnssalgo", e);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Periodic wait reporter for a type 1 request. Message 2 schedules it 5000 ms after
     * registration, and it reposts itself every 5000 ms while waiting is true.
     */
    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!GnssAlgoManager.this.waiting) {
                return;
            } else {
                // Raised before bucketing, so the first report sees 5. Values 5 to 25 fall in the
                // third bucket, 30 to 55 in the fourth and 60 or more in the fifth.
                waitSeconds += 5;
                StatsReporter.report(waitSeconds < 2 ? 100791 : waitSeconds < 5 ? 100792 : waitSeconds < 30 ? 100793 : waitSeconds < 60 ? 100794 : 100795);
                TaskQueue h = GnssAlgoManager.this.taskQueue;
                if (h != null) {
                    h.postDelayed(this, 5000);
                }
            }
        }
    };

    public final void postMessage(int messageType, Object obj, int arg1) {
        // The read lock is held while taskQueue is checked and used, so a holder of the write lock
        // can change the queue without a message being sent to a stale one.
        this.lock.readLock().lock();

        try {
            if (this.taskQueue != null) {
                // The object is passed first, then the message type and arg1, with arg2 always 0.
                this.taskQueue.sendMessageWithObjAndArgs(obj, messageType, arg1, 0);
            }
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * Posts message type 0, which MessageHandler treats as startRtk. Nothing is posted before
     * initialization.
     */
    public void sendTick() {
        if (!this.initialized) {
            return;
        }
        this.postMessage(0, null, 0);
    }

    /**
     * Returns the newest epoch in the window, or null when the window is empty.
     */
    public final GnssMeasurementsEvent latestEpoch() {
        if (this.gnssEpochs != null && this.gnssEpochs.size() != 0) {
            return (GnssMeasurementsEvent) this.gnssEpochs.get(this.gnssEpochs.size() - 1);
        }
        return null;
    }

    /**
     * Dispatches queued messages: 0 starts RTK, 1 stops it, 2 registers a request under arg1, 3
     * removes the request for arg1, and 4 tears everything down.
     */
    public final class MessageHandler implements MessageCallback {
        public MessageHandler() {
        }

        @Override
        public void onMessage(Object obj, int msgType, int arg1, int arg2) {
            switch (msgType) {
                case 0:
                    startRtk();
                    break;
                case 1:
                    stopRtk();
                    break;
                case 2:
                    // A type 2 message without a request object is ignored, so RTK is not started
                    // either.
                    if (obj == null) {
                        return;
                    }

                    GnssRequest request = (GnssRequest) obj;
                    // RTK is started before the request is stored, so the first epoch after
                    // registration can already be processed.
                    startRtk();
                    algos.put(arg1, request);
                    if (arg1 == 3) {
                        CoroutineLauncher.locationProvider.getLocationService().addSatelliteListener(satelliteListener, statusListener);
                    }

                    Logger2.log("gnssalgo", "request gnss algo type is : " + arg1);
                    // Resets the wait counter and replaces any pending poll, so re-registering a
                    // type 1 request never leaves two poll chains running.
                    if (arg1 == 1 && taskQueue != null) {
                        waitSeconds = 0;
                        waiting = true;
                        taskQueue.removeCallbacks(pollRunnable);
                        taskQueue.postDelayed(pollRunnable, 5000);
                    }

                    // A new type 2 request is run at once unless a type 0 request exists, because
                    // type 0 would take the branch ahead of it in runAlgo.
                    if (!algos.containsKey(0) && arg1 == 2) {
                        runAlgo();
                    }
                    break;
                case 3:
                    removeAlgo(arg1);
                    break;
                case 4:
                    // Full teardown: native RTK and the 3DMA state are released, the ephemeris and
                    // satellite listeners are detached, and the sensor thread is stopped. The
                    // algos map itself is not cleared.
                    stopRtk();
                    CoroutineLauncher.locationProvider.getLocationService().removeSatelliteListener(satelliteListener);
                    try {
                        NativeCore.destroy3DMA();
                    } catch (Throwable e) {
                        Logger2.logError("a", e);
                    }
                    EphemerisLoader loader = nativeState;
                    if (loader != null && loader.loaded) {
                        ServiceHolder.getInstance().unregisterListener(loader.listener);
                        // Navigation status is reset to 0, so runAlgo stays idle after a restart
                        // until the loader reports status 1 again.
                        loader.rtkNavStatus = 0;
                        loader.loaded = false;
                    }

                    GnssState feed = sensorFeed;
                    if (feed != null) {
                        try {
                            if (feed.sensorSource != null) {
                                TaskQueue handler = feed.handler;
                                if (handler != null) {
                                    // Pending sensor callbacks are cleared before the sensor
                                    // thread quits. Any failure here is only logged, so the status
                                    // listener release below still runs.
                                    handler.removeAllCallbacks();
                                    feed.sensorSource.quit();
                                }
                            }
                        } catch (Exception e) {
                            Logger2.logError("gnssalgo", e);
                        }
                    }

                    if (statusListener != null) {
                        statusListener.release();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
