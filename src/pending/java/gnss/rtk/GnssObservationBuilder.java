/*
 * Converts one epoch of raw satellite measurements and its clock into a GnssObservation. It
 * derives an epoch time from the clock or from a caller-supplied millisecond time, and turns each
 * measurement into a SatelliteObservation with pseudorange and Doppler. It then checks the
 * pseudoranges against each other and folds outliers down to their part below one millisecond.
 * Static state carries across calls: the reference clock captured on first use (hasRefClock,
 * refTimeNanos, refBias) and the rate reference mdfr, which GnssRtkAlgo.solve sets and
 * GnssRtkAlgo.reset clears.
 */
package gnss.rtk;

import android.os.Build;

import app.gnss.GnssMeasurement;
import app.observation.GnssTimestamp;
import app.observation.SatelliteObservation;
import app.sdkinfo.SdkInfo;
import app.secure.prefs.StatsReporter;
import logging.Logger2;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.security.gnssrtk.GnssObservation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * GNSS 卫星观测量构造器。
 */
@SuppressWarnings("JavaDoc")
public final class GnssObservationBuilder {

    /**
     * One millisecond in nanoseconds (1,000,000), used to cut an ambiguous travel time down to its
     * part below one millisecond.
     */
    public static final long millisToNanos = TimeUnit.MILLISECONDS.toNanos((long) 1);

    /**
     * Wrap-around periods for travel times: one day for constellation type 3, one week for the
     * rest.
     */
    public static final long dayNanos = TimeUnit.DAYS.toNanos(1L);

    public static final long weekNanos = TimeUnit.DAYS.toNanos(7);

    /**
     * Reference clock shared between calls: captured when the clock passes both a(4) and a(8),
     * reused while check is true, and cleared by GnssRtkAlgo.reset.
     */
    public static long refTimeNanos = -1;
    public static double refBias = -1;
    public static boolean hasRefClock = false;
    /**
     * Reference pseudorange rate; while null, the epoch rejection at the end of buildObservation
     * is skipped.
     */
    public static Double mdfr = null;

    /**
     * Added back to the whole seconds of the epoch time; the local-time fallback subtracts the
     * same offset in nanoseconds.
     */
    public static final long epochOffsetSeconds = TimeUnit.DAYS.toSeconds(3657L);

    public static final long epochOffsetNanos = TimeUnit.SECONDS.toNanos(epochOffsetSeconds);

    /**
     * Returns null below Android O, when either input is null, or when mdfr rejects the epoch.
     * target is a millisecond time used only when no reference clock is taken, and check false
     * makes the reference clock be re-read from this clock.
     */
    public static GnssObservation buildObservation(
            List<GnssMeasurement> measurements,
            AmapGnssClock clock,
            long target,
            boolean check) {
        if (SdkInfo.getOsApiLevel() < Build.VERSION_CODES.O
                || measurements == null
                || clock == null) {
            if (SdkInfo.sourceType == 8) {
                Logger2.logDebug(
                        "gnssconvert",
                        "measurements is null:" + (measurements == null)
                                + ", clok is null:" + (clock == null));
            }

            return null;
        }
        GnssObservation observation = new GnssObservation();
        double remain;
        long whole = 0;
        long nanos;
        // 参考时钟未初始化，或不使用参考时钟
        if (!hasRefClock || !check) {
            // Both checks must pass to capture a reference; otherwise hasRefClock is left as it
            // was and the epoch time comes from target.
            if (clock.a(4)
                    && clock.a(8)) {
                hasRefClock = true;
                refTimeNanos = clock.i;
                refBias = clock.c;
                // Epoch time is clock.l minus the reference time and the whole part of refBias,
                // while the fractional part goes into remain and is added to the fraction of a
                // second below. Example: refBias 12.75 gives whole 12 and remain 0.75.
                nanos = clock.l - refTimeNanos - new Double(refBias).longValue();
                whole = new Double(refBias).longValue();
                remain = refBias - whole;
            } else {
                // 没有时钟偏差的情况，那就用本地时钟
                nanos = TimeUnit.MILLISECONDS.toNanos(target)
                        + TimeUnit.SECONDS.toNanos(18)
                        - epochOffsetNanos;
                remain = 0;
            }
        } else {
            // 使用已初始化的参考时钟
            nanos = clock.l - refTimeNanos - new Double(refBias).longValue();
            whole = new Double(refBias).longValue();
            remain = refBias - whole;
        }
        GnssTimestamp timestamp = new GnssTimestamp();
        // Splits nanos into whole seconds, truncated toward zero, and a fraction. Example: nanos
        // 1,234,567,890,123 gives epochOffsetSeconds + 1234 seconds and a fraction of 0.567890123
        // plus remain times 1e-9.
        timestamp.seconds = epochOffsetSeconds + TimeUnit.NANOSECONDS.toSeconds(nanos);
        timestamp.fractionSeconds = 1E-9 * (nanos - TimeUnit.SECONDS.toNanos(TimeUnit.NANOSECONDS.toSeconds(nanos)))
                + remain * 1E-9;

        // Keyed by system and satellite id, so a later measurement with the same key replaces an
        // earlier one; HashMap order also sets the order of observations in the result.
        Map<String, SatelliteObservation> map = new HashMap<>();

        for (GnssMeasurement element : measurements) {
            SatelliteObservation o = null;
            // 部分卫星没有任何观测量，故跳过
            if (element.state != 0) {
                // 状态位 8 与 0x80 都未置位时，伪距只保留 1ms 以内的部分
                int ambiguous = (element.state & 8) <= 0 && (element.state & 0x80) <= 0 ? 1 : 0;
                // The carrier frequency counts only when flag bit 0x200 is set; otherwise it is 0
                // and the Doppler below becomes 0.
                float carrierFrequency = (element.flags & 0x200) == 512 ? element.carrierFrequencyHz : 0.0F;
                SatelliteSignal signal = new SatelliteSignal(
                        element.constellationType,
                        carrierFrequency,
                        element.codeType,
                        element.svid,
                        nanos);
                // Signals whose satelliteId is the text "null" yield no observation.
                if (!"null".equals(signal.satelliteId)) {
                    // Travel time in nanoseconds: timeOffsetNanos plus the signal's receive time
                    // minus receivedSvTimeNanos.
                    long travelNanos = new Double(element.timeOffsetNanos).longValue()
                            + signal.receiveTimeNanos - element.receivedSvTimeNanos;
                    if (ambiguous == 1) {
                        // Integer division truncates toward zero, so this keeps the remainder
                        // below one millisecond with the sign of travelNanos. Example: 72,345,678
                        // ns becomes 345,678 ns.
                        travelNanos -= travelNanos / millisToNanos * millisToNanos;
                    } else {
                        // 星座类型 3 按天回绕，其余按周回绕
                        long period = element.constellationType == 3 ? dayNanos : weekNanos;
                        // Folds a travel time that crossed a period boundary back near zero.
                        // Example: minus (weekNanos minus 70,000,000) is below minus half a week,
                        // so adding weekNanos gives 70,000,000.
                        if (travelNanos > period / 2L) {
                            travelNanos -= period;
                        } else if (travelNanos < -period / 2L) {
                            travelNanos += period;
                        }
                    }
                    // Scales nanoseconds by 0.299792458; one millisecond (1,000,000 ns) maps to
                    // 299792.458, the modulus used for ambiguous pseudoranges.
                    double pseudorange = travelNanos * 0.29979245800000004;
                    if (ambiguous == 1) {
                        pseudorange %= 299792.458;
                    }
                    double rate = element.pseudorangeRateMetersPerSecond;
                    // Doppler is minus rate times frequency over 2.99792458E08. Example: rate 100
                    // at frequency 1.5E9 gives about -500.35.
                    double doppler = signal.frequency != 0.0 ? -rate / (2.99792458E08 / signal.frequency) : 0.0;
                    o = new SatelliteObservation(
                            signal.system,
                            signal.satelliteId,
                            pseudorange,
                            element.accumulatedDeltaRangeMeters,
                            doppler,
                            rate,
                            element.cn0DbHz,
                            signal.frequency,
                            element.accumulatedDeltaRangeState,
                            element.accumulatedDeltaRangeUncertaintyMeters,
                            element.receivedSvTimeUncertaintyNanos);
                    o.ambiguous = ambiguous;
                }
            }
            if (o != null) {
                map.put(o.system + "_" + o.satelliteId, o);
            }
        }

        // The loop below finds the non-ambiguous observation with the most other non-ambiguous
        // pseudoranges within ±1.49896229E08 of its own. counter holds its key, second its
        // pseudorange and current the neighbour count; a strict greater-than keeps the first one
        // in HashMap order on ties.
        String counter = "";
        int current = 0;
        double second = 0.0;

        for (Map.Entry<String, SatelliteObservation> element2 : map.entrySet()) {
            if (element2.getValue().ambiguous == 1) {
                continue;
            }

            String first = element2.getKey();
            double third = element2.getValue().pseudorange;

            int num = 0;
            for (Map.Entry<String, SatelliteObservation> element4 : map.entrySet()) {
                if (element4.getValue().ambiguous == 1) {
                    continue;
                }

                String second2 = element4.getKey();
                // 排除自身
                if (second2.equals(first)) {
                    continue;
                }
                // 1.49896229E08 is half of 2.99792458E08, the scaled value of 500,000,000 ns of
                // travel.
                if (third - 1.49896229E08 < element4.getValue().pseudorange
                        && element4.getValue().pseudorange < third + 1.49896229E08) {
                    num++;
                }
            }

            if (num > current) {
                counter = first;
                second = third;
                current = num;
            }
        }

        // No observation has a neighbour, as with fewer than two non-ambiguous ones, so all are
        // kept unchanged.
        if (current == 0) {
            for (Map.Entry<String, SatelliteObservation> e : map.entrySet()) {
                observation.c.add(e.getValue());
            }
        } else {
            for (Map.Entry<String, SatelliteObservation> e : map.entrySet()) {
                // Every entry is added; only those outside the window of the chosen one are
                // changed. Example: a chosen 2.0E7 keeps 2.1E7, while 4.0E8 becomes 4.0E8 mod
                // 299792.458 and is marked ambiguous.
                if (e.getKey().equals(counter)
                        || e.getValue().ambiguous == 1
                        || (second - 1.49896229E08 < e.getValue().pseudorange
                                && e.getValue().pseudorange < second + 1.49896229E08)) {
                    observation.c.add(e.getValue());
                } else {
                    // 与多数卫星的伪距相差过大，只保留 1ms 以内的部分
                    e.getValue().ambiguous = 1;
                    e.getValue().pseudorange = e.getValue().pseudorange % 299792.458;
                    observation.c.add(e.getValue());
                }
            }
        }

        // Taken after the loop, so the count equals the number of map entries.
        observation.a = observation.c.size();
        observation.b = timestamp;
        if (mdfr != null
                && getSnakeResult(observation.c, mdfr)) {
            // 多数卫星的伪距率与参考值相差过大，丢弃该历元
            StatsReporter.report(100711);
            if (SdkInfo.sourceType == 8) {
                Logger2.logDebug("gnssconvert", "mDfr:" + mdfr);
            }

            return null;
        }

        return observation;
    }

    /**
     * True when more than two observations differ from d by over 1000, more than three exist, and
     * fewer than four agree. Example: 5 with 3 off gives true; 8 with 4 off leaves 4 agreeing and
     * gives false; an empty list gives false.
     */
    private static boolean getSnakeResult(List<SatelliteObservation> gnssObservations, Double d) {
        int errorCount = 0;
        int count = 0;
        for (int i = 0; i < gnssObservations.size(); i++) {
            if (Math.abs(gnssObservations.get(i).pseudorangeRate - d) > 1000) {
                errorCount++;
            }
            count++;
        }
        return ((errorCount > 2 && count > 3 && (count - errorCount) < 4));
    }

}
