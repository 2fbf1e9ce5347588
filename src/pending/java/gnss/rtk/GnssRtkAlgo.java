/*
 * Runs the native position solver on GNSS measurement epochs and turns a successful solution into
 * an AmapLocation inside a GnssFixResult. solve validates the epoch and resets the native filter
 * after a time gap or a change in clock.j. It then picks a reference location, fills a parameter
 * array, builds observations through GnssObservationBuilder and calls NativeCore.rtknchip.
 * solveDetect does the same for the newest event with NativeCore.get3DMA1, and solveBatch replays
 * a list of events through solve. Solver state lives in static fields that resetResult clears
 * before each solve, and that reset clears together with the builder's reference clock.
 */
package gnss.rtk;

import android.os.Build;

import app.gnss.GnssSampleRecord;
import app.observation.SatelliteObservation;
import app.sdkinfo.SdkInfo;
import app.secure.prefs.StatsReporter;
import app.state.AppGlobalState;
import logging.Logger2;
import android.text.TextUtils;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.security.gnssrtk.GnssObservation;
import com.amap.location.support.security.gnssrtk.RtkSolM;
import com.autonavi.jni.location.security.NativeCore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GnssRtkAlgo {
    // 复位时间，只处理创建时间晚于该值的历元
    public static long resetDeadline = 0;
    /**
     * Continuity keys: a later call resets the filter if its time is more than 3000 past
     * lastFixTime or its clock.j differs from lastClockId.
     */
    public static int lastClockId = -9999;
    public static long lastFixTime = 0;

    /**
     * RTK 结果和状态
     */
    public static final double[] lastSolution = new double[6];
    /**
     * Slots 0-2 come from the chosen location's f, g and h, and slots 3-4 are filled only when
     * methodTwo is positive; the array is passed to the native solver.
     */
    public static final double[] referenceLocation = new double[5];
    /**
     * Shared with the native call; its fields are reset by resetResult and read after a successful
     * solve.
     */
    public static final RtkSolM rtkSolution = new RtkSolM();
    /**
     * Counts epochs ending with status -3/5; from 3 on, buildObservation gets check false and
     * reset is triggered.
     */
    public static int rtkRetryCount = 0;

    /**
     * rtk 计算。
     */
    public static GnssFixResult solve(
            int serial,
            long nanoTime,
            GnssMeasurementsEvent measurementsEvent,
            AmapLocation nmeaLocation,
            AmapLocation gnssLocation,
            int methodTwo, double[] externalParams) {
        // 只处理 Android O 及以上版本
        if (SdkInfo.getOsApiLevel() < Build.VERSION_CODES.O
                || measurementsEvent == null
                || measurementsEvent.measurements == null
                || measurementsEvent.clock == null) {
            return null;
        }

        // A repeated time with serial 4 (batch replay) is skipped; other serials solve again at
        // the same time.
        if (nanoTime == lastFixTime && serial == 4) {
            return null;
        }

        // nanoTime is treated as milliseconds: buildObservation converts it with
        // MILLISECONDS.toNanos and solveBatch passes createdTimeMillis, so a gap over 3000 is 3
        // seconds. reset(0) also sets resetDeadline to 1.
        if (nanoTime - lastFixTime > 3000 || lastClockId != measurementsEvent.clock.j) {
            lastClockId = -9999;
            lastFixTime = 0;
            reset(0);
        }
        // Stored after the reset check so the next call compares against this epoch.
        lastFixTime = nanoTime;
        lastClockId = measurementsEvent.clock.j;

        GnssFixResult r = new GnssFixResult();
        r.satelliteCount = measurementsEvent.measurements.size();
        boolean valid = true;
        // Serials 2 and 3 send a link request when nanoTime exceeds 5000; above 6000 the epoch is
        // also marked invalid, which sets status -3/3 after resetResult.
        if (2 == serial || 3 == serial) {
            LinkRequester.getInstance();
            if (nanoTime - 0 > (6 * 1000)) {
                LinkRequester.sendRequest(AppGlobalState.requestCode);
                valid = false;
            } else if (nanoTime - 0 > (5 * 1000)) {
                LinkRequester.sendRequest(AppGlobalState.requestCode);
            }
        }

        // 依次选取 20 秒内、10 分钟内有效的参考位置
        int referenceMode;
        if (isLocationFresh(nmeaLocation, 20000, nanoTime)) {
            referenceMode = 0;
        } else if (isLocationFresh(gnssLocation, 20000, nanoTime)) {
            referenceMode = 1;
        } else if (isLocationFresh(nmeaLocation, 10 * 60000, nanoTime)) {
            referenceMode = 0;
        } else if (isLocationFresh(gnssLocation, 10 * 60000, nanoTime)) {
            referenceMode = 1;
        } else {
            referenceMode = -1;
        }
        // 基准位置不能为 0
        Arrays.fill(referenceLocation, 0.0);
        // With referenceMode -1 all slots stay zero, which the check below treats as no reference.
        if (referenceMode == 0) {
            referenceLocation[0] = nmeaLocation.f;
            referenceLocation[1] = nmeaLocation.g;
            referenceLocation[2] = nmeaLocation.h;
        } else if (referenceMode == 1) {
            referenceLocation[0] = gnssLocation.f;
            referenceLocation[1] = gnssLocation.g;
            referenceLocation[2] = gnssLocation.h;
        }
        r.referenceMode = referenceMode;

        // serial 为 0 或 4 时不要求参考位置
        if (serial != 0 && serial != 4) {
            // Returns before resetResult, with status -3/1 and no native call.
            if (referenceLocation[0] == 0 && referenceLocation[1] == 0 && referenceLocation[2] == 0) {
                r.status[0] = -3;
                r.status[1] = 1;
                return r;
            }
        }

        // Overwrites the reference with nmeaLocation whatever referenceMode is, so a positive
        // methodTwo needs a non-null nmeaLocation; slot 4 holds j converted to radians.
        if (methodTwo > 0) {
            Arrays.fill(referenceLocation, 0.0);
            referenceLocation[0] = nmeaLocation.f;
            referenceLocation[1] = nmeaLocation.g;
            referenceLocation[2] = nmeaLocation.h;
            referenceLocation[3] = nmeaLocation.i;
            referenceLocation[4] = Math.toRadians(nmeaLocation.j);
        }

        // Slot 0 is serial and, with slot 2, sets the base count in countSatelliteSystems; the
        // whole array goes to the native solver.
        double[] params = new double[]{
                /*serial*/serial,
                15.f,
                0.f,
                7200.f,
                0.f,
                1,
                0,
                0,
        };
        // For serials 0 and 4, methodTwo 2 sets slot 6 to 1, and methodTwo 1 sets slot 6 to 2 and
        // slot 7 to 1; serial 1 lowers slot 3 from 7200 to 1800.
        if (serial == 0 || serial == 4) {
            params[5] = 1;
            if (methodTwo == 2) {
                params[6] = 1.0;
            } else if (methodTwo == 1) {
                params[6] = 2.0;
                params[7] = 1.0;
            }
        } else if (1 == serial) {
            params[3] = 1800.f;
        }

        // 每次解算前重置结果
        resetResult(r);
        // Must follow resetResult, which zeroes status.
        if (!valid) {
            r.status[0] = -3;
            r.status[1] = 3;
        }

        // Overwrites params from slot 1 onward after the serial-based settings, so externalParams
        // wins; more than seven values throw ArrayIndexOutOfBoundsException.
        if (externalParams != null) {
            for (int i = 0; i < externalParams.length; i++) {
                params[i + 1] = externalParams[i];
            }
        }

        // 生成卫星观测量
        boolean check = rtkRetryCount < 3;
        // After three -3/5 epochs check turns false, so the builder re-reads its reference clock
        // from every epoch instead of reusing the stored one.
        GnssObservation observation = GnssObservationBuilder.buildObservation(
                measurementsEvent.measurements,
                measurementsEvent.clock,
                nanoTime,
                check);
        // The builder returned null (old OS, null input, or an epoch rejected by mdfr): status
        // -3/4.
        if (observation == null) {
            r.status[0] = -3;
            r.status[1] = 4;
            return r;
        }

        r.systemCount = countSatelliteSystems(params, observation.c);
        r.observationCount = observation.a;

        int res;
        // 观测数少于所需数量时不解算
        if (r.observationCount < r.systemCount && serial != 4 && methodTwo <= 0) {
            r.status[0] = -4;
            r.status[1] = 5;
            res = -1;
        } else {
            LinkRequester.getInstance();
            // TextUtils.isEmpty(null) is true, so extraInfo is always the empty string.
            r.extraInfo = TextUtils.isEmpty(null) ? "" : null;
            LinkRequester.getInstance();
            try {
                // The solution is read back afterwards from lastSolution, r.status and
                // rtkSolution; any Throwable is logged and counted as result 0.
                res = NativeCore.rtknchip(
                        observation,
                        measurementsEvent.elapsedRealtimeMs,
                        referenceLocation,
                        lastSolution,
                        r.status,
                        params,
                        rtkSolution,
                        null);
            } catch (Throwable t) {
                Logger2.logWarning("a", t);
                res = 0;
            }
        }

        // 记录下最新结果时间
        rtkSolution.b = measurementsEvent.elapsedRealtimeMs;

        // 累计异常次数，上报
        if (r.status[0] == -3 && r.status[1] == 5) {
            // Three such epochs reset the filter at the event's creation time, so solveBatch then
            // skips events up to that time plus one; 100727 is reported.
            rtkRetryCount++;
            if (rtkRetryCount >= 3) {
                reset(measurementsEvent.createdTimeMillis);
                StatsReporter.report(100727);
            }
        }

        if (methodTwo > 0) {
            // Zeroed for methodTwo calls before any of the returns below.
            r.observationCount = 0;
        }

        // Any result other than 1, including a skipped count check (-1) and a thrown error (0),
        // returns without a location.
        if (res != 1) {
            return r;
        }

        if (r.status[1] == 1) {
            // 保存参考值，构造观测量时用于校验伪距率
            GnssObservationBuilder.mdfr = rtkSolution.d[4] * 2.99792458E08;
            if (SdkInfo.sourceType == 8) {
                Logger2.logDebug("gnssalgo_core", "soft gnss provide mdfr:" + GnssObservationBuilder.mdfr);
            }
        }

        AmapLocation result = new AmapLocation("agnss", 13, 0);
        result.a = "agnss";
        // d takes rtkSolution.a truncated to long; e below Android Q is elapsedRealtimeMs times
        // 1,000,000, otherwise clock.g.
        result.d = (long) rtkSolution.a;
        result.e = SdkInfo.getOsApiLevel() < Build.VERSION_CODES.Q
                ? (measurementsEvent.elapsedRealtimeMs * 1000000L)
                : measurementsEvent.clock.g;
        // lastSolution[4] goes to g and lastSolution[5] to f; k, j, i and m are zeroed.
        result.g = lastSolution[4];
        result.f = lastSolution[5];
        result.k = result.j = result.i = result.m = 0;
        result.g((byte) r.satelliteCount, "satelliteCount");
        // serial plus 256, e.g. 260 for batch replay; solveDetect uses 261.
        result.subType = serial + 256;
        result.g(r.observationCount, "satunms");
        r.location = result;
        r.solutionCode = rtkSolution.e;
        r.quality = rtkSolution.f;
        return r;
    }

    /**
     * Takes the newest event of eventList, which must be non-null, and shares the continuity and
     * retry handling of solve. It uses fixed serial-0 params, no reference location and no
     * observation-count check, and fills the location from the nine values get3DMA1 leaves in
     * results.
     */
    public static GnssFixResult solveDetect(
            long nanoTime,
            List<GnssMeasurementsEvent> eventList,
            List<GnssSampleRecord> collectionList,
            long collectionEt,
            AmapLocation location,
            long locationEt) {
        GnssFixResult result = new GnssFixResult();
        double[] results = new double[9];
        GnssMeasurementsEvent measurementsEvent = null;
        if (eventList.size() != 0) {
            measurementsEvent = eventList.get(eventList.size() - 1);
        }

        if (SdkInfo.getOsApiLevel() < Build.VERSION_CODES.O
                || measurementsEvent == null
                || measurementsEvent.measurements == null
                || measurementsEvent.clock == null) {
            if (SdkInfo.sourceType == 8) {
                Logger2.logDebug("gnssalgo_core", "return1");
            }
            return null;
        }

        // Unlike solve, any repeated time returns null here, whatever the serial.
        if (nanoTime == lastFixTime) {
            if (SdkInfo.sourceType == 8) {
                Logger2.logDebug("gnssalgo_core", "return2");
            }
            return null;
        }

        if (nanoTime - lastFixTime > 3000 || lastClockId != measurementsEvent.clock.j) {
            lastClockId = -9999;
            lastFixTime = 0;
            reset(0);
        }

        lastFixTime = nanoTime;
        lastClockId = measurementsEvent.clock.j;

        result.satelliteCount = measurementsEvent.measurements.size();

        // Only read here by countSatelliteSystems (slots 0 and 2); params is not passed to
        // get3DMA1.
        double[] params = new double[]{
                /*serial*/0,
                15.f,
                0.f,
                7200.f,
                0.f,
                1,
                0,
                0,
        };

        // 每次解算前重置结果
        resetResult(result);

        // 生成卫星观测量
        boolean check = rtkRetryCount < 3;
        GnssObservation observation = GnssObservationBuilder.buildObservation(
                measurementsEvent.measurements,
                measurementsEvent.clock,
                nanoTime,
                check);
        if (observation == null) {
            result.status[0] = -3;
            result.status[1] = 4;
            if (SdkInfo.sourceType == 8) {
                Logger2.logDebug("gnssalgo_core", "return aGnssAlgoInfo1");
            }
            return result;
        }

        result.systemCount = countSatelliteSystems(params, observation.c);
        result.observationCount = observation.a;

        int re;
        try {
            re = NativeCore.get3DMA1(
                    observation,
                    measurementsEvent.elapsedRealtimeMs,
                    collectionList,
                    collectionEt,
                    location,
                    locationEt,
                    result.status,
                    results);
        } catch (Throwable t) {
            Logger2.logWarning("a", t);
            re = 0;
        }

        if (SdkInfo.sourceType == 8) {
            Logger2.logDebug("gnssalgo_core", "detect:" + re);
        }

        // 累计异常次数，上报
        if (result.status[0] == -3 && result.status[1] == 5) {
            rtkRetryCount++;
            if (rtkRetryCount >= 3) {
                reset(measurementsEvent.createdTimeMillis);
                StatsReporter.report(100727);
            }
        }

        if (re != 1) {
            if (SdkInfo.sourceType == 8) {
                Logger2.logDebug("gnssalgo_core", "return aGnssAlgoInfo2");
            }
            return result;
        }

        // results[0] and results[1] go to rtkSolution.b and .a; results[1] also becomes d,
        // results[2..4] go to g, f and h, and results[5..8] are narrowed to float for k, i, j and
        // m.
        rtkSolution.b = (long) results[0];
        rtkSolution.a = results[1];

        AmapLocation r = new AmapLocation("agnss", 13, 0);
        r.a = "agnss";
        r.d = (long) results[1];
        r.e = SdkInfo.getOsApiLevel() < Build.VERSION_CODES.Q
                ? (measurementsEvent.elapsedRealtimeMs * 1000000L)
                : measurementsEvent.clock.g;
        r.g = results[2];
        r.f = results[3];
        r.h = results[4];
        r.k = (float) results[5];
        r.i = (float) results[6];
        r.j = (float) results[7];
        r.m = (float) results[8];
        r.g((byte) result.satelliteCount, "satelliteCount");
        r.subType = 261;
        r.g(result.observationCount, "satunms");

        result.location = r;

        result.solutionCode = rtkSolution.e;

        if (SdkInfo.sourceType == 8) {
            Logger2.logDebug("gnssalgo_core", "return aGnssAlgoInfo3");
        }

        return result;
    }

    /**
     * 滤波重置。
     *
     * @param absTime 待复位时间
     */
    public static void reset(long absTime) {
        // solveBatch skips events with createdTimeMillis up to and including absTime + 1. Example:
        // reset(1000) gives 1001, so the first replayed event is at 1002 or later.
        resetDeadline = absTime + 1;
        // 滤波重置
        try {
            // A failure here is logged and the Java-side state below is still cleared.
            NativeCore.initState();
        } catch (Throwable t) {
            Logger2.logWarning("a", t);
        }
        // 清除观测量构造使用的参考时钟和参考值
        GnssObservationBuilder.hasRefClock = false;
        GnssObservationBuilder.refTimeNanos = -1L;
        GnssObservationBuilder.refBias = -1.0;
        GnssObservationBuilder.mdfr = null;
    }

    /**
     * Clears the shared solution buffers and r's status before a solve; c and d get new arrays, so
     * arrays taken from rtkSolution earlier keep their old values.
     */
    public static void resetResult(GnssFixResult r) {
        Arrays.fill(lastSolution, 0.0);
        rtkSolution.a = -1;
        rtkSolution.b = -1;
        rtkSolution.g.clear();
        rtkSolution.c = new double[6];
        rtkSolution.d = new double[6];
        rtkSolution.e = -1;
        rtkSolution.f = -10;
        Arrays.fill(r.status, 0);
        r.solutionCode = -1;
    }

    /**
     * True only for a non-null location with f or g non-zero whose d is at most fixInterval before
     * nanoTime. Example: nanoTime 100000, d 85000, fixInterval 20000 gives 15000 and true; a d
     * later than nanoTime also passes.
     */
    public static boolean isLocationFresh(AmapLocation location, long fixInterval, long nanoTime) {
        boolean res = false;
        if (location != null) {
            if (location.f != 0 || location.g != 0) {
                res = (nanoTime - location.d) <= fixInterval;
            }
        }

        return res;
    }

    // 获取当前解，需要使用的系统的卫星数量
    public static int countSatelliteSystems(double[] parameters, ArrayList<SatelliteObservation> observationList) {
        // Base count by mode: 0 gives 3, or 2 when parameters[2] is 1; 1 gives 4 or 3; 2 gives 1;
        // 3 gives 2; any other mode gives 3.
        double mode = parameters[0];
        int res;
        if (mode == 0) {
            res = parameters[2] == 1 ? 2 : 3;
        } else if (mode == 1) {
            res = parameters[2] == 1 ? 3 : 4;
        } else if (mode == 2) {
            res = 1;
        } else if (mode == 3) {
            res = 2;
        } else {
            res = 3;
        }

        // 加上观测到的卫星系统数
        Set<String> otherConstellation = new HashSet<>();
        for (SatelliteObservation element : observationList) {
            // G, J and S form one group and are tested first, so a system text containing both G
            // and R counts as G. Example: mode 0, slot 2 at 0, systems G, J, R and C give 3 + 3 =
            // 6.
            if (element.system.contains("G")
                    || element.system.contains("J")
                    || element.system.contains("S")) {
                otherConstellation.add("G");
            } else if (element.system.contains("R")) {
                otherConstellation.add("R");
            } else if (element.system.contains("E")) {
                otherConstellation.add("E");
            } else if (element.system.contains("C")) {
                otherConstellation.add("C");
            }
        }

        return res + otherConstellation.size();
    }

    /**
     * 向后推演定位结果。
     */
    public static GnssFixResult solveBatch(
            long nanoTime,
            List<GnssMeasurementsEvent> eventList,
            AmapLocation nmeaLocation,
            AmapLocation gnssLocation,
            boolean history,
            boolean methodTwo) {
        if (SdkInfo.getOsApiLevel() < Build.VERSION_CODES.O) {
            return null;
        }

        // Ends as the creation time of the last processed event, and is read only if one was
        // processed.
        long lastTime = nanoTime;
        GnssFixResult result = new GnssFixResult();

        // 基准位置不能为 0
        Arrays.fill(referenceLocation, 0.0);

        boolean date = false;

        int size = eventList.size();

        for (int i = 0; i < size; i++) {
            GnssMeasurementsEvent event = eventList.get(i);
            // 只处理复位时间之后的历元
            if (event.createdTimeMillis <= resetDeadline) {
                continue;
            }

            lastTime = event.createdTimeMillis;
            // Each event goes through solve with serial 4, so an event sharing the previous one's
            // creation time returns null; result keeps only the last return value, which may be
            // null.
            result = solve(
                    4,
                    event.createdTimeMillis,
                    event,
                    nmeaLocation,
                    gnssLocation,
                    // 只有最后一个历元在 methodTwo 时传 2
                    i + 1 >= size && methodTwo ? 2 : 0,
                    null);

            date = true;
        }

        // If nothing was processed, an empty GnssFixResult is returned and no state changes.
        if (date) {
            // A last status of -3/5 with fewer than three retries moves resetDeadline to the last
            // event, so the next batch skips these events without a filter reset; any other
            // outcome, including a null result, resets at lastTime.
            if (result != null
                    && result.status[0] == -3
                    && result.status[1] == 5
                    && rtkRetryCount < 3) {
                // 不需要复位的情况
                resetDeadline = lastTime;
                return result;
            }
            reset(lastTime);
        }
        return result;
    }

    /**
     * Only the pairs -2/1, -3/2 and -9/1 count; -3/5, which drives rtkRetryCount, does not.
     */
    public static boolean isRecoverableStatus(int[] status) {
        return (((status[0] == -2) && (status[1] == 1))
                || ((status[0] == -3) && (status[1] == 2))
                || ((status[0] == -9) && (status[1] == 1)));
    }
}
