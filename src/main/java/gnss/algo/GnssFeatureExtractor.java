/*
 * Turns one batch of GNSS measurements into a 17-value feature vector. The vector holds the clock
 * field j, statistics of the pseudorange-rate and received-time uncertainties, changes since the
 * previous call, and the share of valid measurements. Each uncertainty is counted into a
 * value-to-count TreeMap, which PercentileCalculator summarises, and this class adds a weighted
 * standard deviation. The caller's location array carries the previous clock value and altitude
 * from one call to the next.
 */
package gnss.algo;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;
import app.gnss.GnssMeasurement;
import app.sdkinfo.SdkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Extracts statistical features from GNSS measurements.
 */
public final class GnssFeatureExtractor {
    public static double[] extractFeatures(List<GnssMeasurement> measurements, AmapGnssClock clock,
                                            int mode, AmapLocation amapLoc, double[] location) {
        if (SdkInfo.getOsApiLevel() < 26 || measurements == null || clock == null) {
            return null;
        }

        double[] features = new double[17];

        double clockFullBiasDelta = 0.0;
        double altitudeDelta = 0.0;
        int clockFullBias = clock.j;

        // Mode 0 leaves both deltas at zero; in every mode amapLoc must be non-null and location
        // must hold at least two elements, because both are written below.
        if (mode != 0) {
            clockFullBiasDelta = Math.abs(clockFullBias - location[0]);
            altitudeDelta = Math.abs(amapLoc.h - location[1]);
        }

        // Written after the deltas are taken and before the empty-list check, so even an empty
        // batch becomes the reference for the next call.
        location[0] = clockFullBias;
        location[1] = amapLoc.h;
        TreeMap<Double, Long> rateCounts = new TreeMap<>();
        TreeMap<Double, Long> timeCounts = new TreeMap<>();

        // With no measurements only the clock value and the deltas are filled, and the ratios stay
        // zero, which also avoids dividing by zero at the end.
        if (measurements.size() == 0) {
            features[0] = clockFullBias;
            features[13] = clockFullBiasDelta;
            features[14] = altitudeDelta;
            return features;
        }

        int totalMeasurements = 0;
        int rateValidCount = 0;
        int timeValidCount = 0;

        for (GnssMeasurement measurement : measurements) {
            totalMeasurements++;

            double pseudorangeRateUncertainty = measurement.pseudorangeRateUncertaintyMetersPerSecond;
            // Values at or above this limit are left out of the statistics but still count in
            // totalMeasurements, which lowers the ratio in features[15].
            if (pseudorangeRateUncertainty < 2.99E8) {
                rateValidCount++;

                // Equal uncertainty values share one key, so three measurements of 0.5 give the
                // entry 0.5 mapped to 3.
                if (rateCounts.containsKey(pseudorangeRateUncertainty)) {
                    Long count = rateCounts.get(pseudorangeRateUncertainty);
                    rateCounts.put(pseudorangeRateUncertainty, count + 1L);
                } else {
                    rateCounts.put(pseudorangeRateUncertainty, 1L);
                }
            }

            double timeSyncUncertainty = measurement.receivedSvTimeUncertaintyNanos;
            if (timeSyncUncertainty < 9.99999999E8) {
                timeValidCount++;

                if (timeCounts.containsKey(timeSyncUncertainty)) {
                    Long count = timeCounts.get(timeSyncUncertainty);
                    timeCounts.put(timeSyncUncertainty, count + 1L);
                } else {
                    timeCounts.put(timeSyncUncertainty, 1L);
                }
            }
        }

        double rateMax = 0.0;
        double rateMean = 0.0;
        double rateQ1 = 0.0;
        double rateMedian = 0.0;
        double rateQ3 = 0.0;
        double rateStd = 0.0;

        if (rateValidCount > 0) {
            // Guarded because computePercentiles reads firstKey and lastKey, which throw on an
            // empty TreeMap; indices 1, 3, 4, 5 and 6 hold max, mean and the 25th, 50th and 75th
            // percentiles.
            ArrayList<Double> stats = PercentileCalculator.computePercentiles(rateCounts);
            rateMax = stats.get(1);
            rateMean = stats.get(3);
            rateQ1 = stats.get(4);
            rateMedian = stats.get(5);
            rateQ3 = stats.get(6);

            double variance = 0.0;
            for (Map.Entry<Double, Long> entry : rateCounts.entrySet()) {
                Double value = entry.getKey();
                Long count = entry.getValue();
                variance = variance + count.longValue() * Math.pow(value - rateMean, 2.0);
            }
            // Population standard deviation, since rateValidCount equals the sum of the counts;
            // for 1.0 and 3.0 each counted once, the mean is 2, the squares sum to 2, and the
            // result is 1.
            rateStd = Math.sqrt(variance / rateValidCount);
        }

        double timeMax = 0.0;
        double timeMean = 0.0;
        double timeQ1 = 0.0;
        double timeMedian = 0.0;
        double timeQ3 = 0.0;
        double timeStd = 0.0;

        if (timeValidCount > 0) {
            ArrayList<Double> stats = PercentileCalculator.computePercentiles(timeCounts);
            timeMax = stats.get(1);
            timeMean = stats.get(3);
            timeQ1 = stats.get(4);
            timeMedian = stats.get(5);
            timeQ3 = stats.get(6);

            double variance = 0.0;
            for (Map.Entry<Double, Long> entry : timeCounts.entrySet()) {
                Double value = entry.getKey();
                Long count = entry.getValue();
                variance = variance + count.longValue() * Math.pow(value - timeMean, 2.0);
            }
            timeStd = Math.sqrt(variance / timeValidCount);
        }

        features[0] = clockFullBias;
        features[1] = rateMax;
        features[2] = rateMean;
        features[3] = rateStd;
        features[4] = rateQ1;
        features[5] = rateMedian;
        features[6] = rateQ3;
        features[7] = timeMax;
        features[8] = timeMean;
        features[9] = timeStd;
        features[10] = timeQ1;
        features[11] = timeMedian;
        features[12] = timeQ3;
        features[13] = clockFullBiasDelta;
        features[14] = altitudeDelta;
        // Share of measurements below each limit, so 8 of 10 gives 0.8; totalMeasurements is at
        // least one because the empty case returned earlier.
        features[15] = rateValidCount * 1.0 / totalMeasurements;
        features[16] = timeValidCount * 1.0 / totalMeasurements;

        return features;
    }
}
