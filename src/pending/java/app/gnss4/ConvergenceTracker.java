/*
 * Tracks how many consecutive measurement epochs carry enough usable satellite measurements, and
 * in a separate static method checks the size of data derived from the current RTK solution.
 * update looks only at the newest epoch of the list it is given, counts measurements passing
 * state, signal strength and timing-uncertainty tests, and then extends or resets stableCount.
 * uploadReport shares no state with the tracker fields.
 */
package app.gnss4;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;

import java.util.List;

import androidx.appcompat.widget.l_2;
import app.gnss.GnssMeasurement;
import app.gnss.MergeSoftRgm;
import app.sdkinfo.SdkInfo;
import logging.Logger2;
import geo.GeoUtils;
import gnss.rtk.GnssMeasurementsEvent;
import gnss.rtk.GnssRtkAlgo;

public final class ConvergenceTracker {
    public AmapLocation lastLocation;
    public long lastUpdateTime;
    public boolean converged = false;
    public int stableCount = 0;

    /**
     * Does nothing without GeoUtils.cachedListener. Otherwise it builds a MergeSoftRgm from
     * GnssRtkAlgo.rtkSolution and, when that is valid with satellites, logs a warning for byte
     * arrays of 520192 bytes or more; exceptions are logged, not thrown.
     */
    public static void uploadReport() {
        if (GeoUtils.cachedListener == null) {
            return;
        }
        try {
            MergeSoftRgm merge = new MergeSoftRgm(GnssRtkAlgo.rtkSolution);
            if (merge.valid && merge.satNum > 0) {
                byte[] bytes = l_2.E(merge);
                if (bytes != null) {
                    if (bytes.length < 520192) {
                        GeoUtils.cachedListener.getClass();
                        return;
                    }
                    Logger2.warn("gnssalgo", "onDataReport transfer too much data, size:" + bytes.length);
                }
            }
        } catch (Exception e) {
            Logger2.error("gnssalgo", e);
        }
    }

    /**
     * Needs a non-empty list, because the last element is read without a check. stableCount
     * becomes the run of consecutive epochs with at least 10 usable measurements, and one weak
     * epoch sets it back to 0.
     */
    public final void update(List<GnssMeasurementsEvent> epochs) {
        GnssMeasurementsEvent event = epochs.get(epochs.size() - 1);
        List<GnssMeasurement> measurements = event.measurements;
        int validCount = 0;

        // Below API level 26, with no measurements, or unless clock.a(4) and clock.a(8) both
        // return true, the count stays 0 and the run resets.
        if (SdkInfo.getOsApiLevel() < 26 || measurements == null) {
            validCount = 0;
        } else {
            AmapGnssClock clock = event.clock;
            if (clock == null || !clock.a(4) || !clock.a(8)) {
                validCount = 0;
            } else {
                for (GnssMeasurement measurement : measurements) {
                    int state = measurement.state;
                    if ((state & 8) > 0 || (state & 128) > 0) {
                        double cn0 = measurement.cn0DbHz;
                        if (cn0 > 20.0d) {
                            double uncertaintyNanos = measurement.receivedSvTimeUncertaintyNanos;
                            // time uncertainty expressed as a distance in meters
                            double uncertaintyMeters = uncertaintyNanos * 2.99792458E8d * 1.0E-9d;
                            // Example: 100 ns of uncertainty is about 29.98 m and counts; 200 ns
                            // is about 59.96 m and is rejected.
                            if (uncertaintyMeters < 50.0d) {
                                validCount++;
                            }
                        }
                    }
                }
            }
        }

        if (validCount >= 10) {
            ++this.stableCount;
        } else {
            this.stableCount = 0;
        }
    }
}
