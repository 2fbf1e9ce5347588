/*
 * Holds one epoch of satellite measurements together with its receiver clock, stamped at
 * construction with wall-clock and elapsed-realtime milliseconds. GnssRtkAlgo compares
 * createdTimeMillis against its reset deadline and passes elapsedRealtimeMs to the native solver.
 * The list field keeps the same reference the caller passed.
 */
package gnss.rtk;

import android.os.SystemClock;

import app.gnss.GnssMeasurement;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.io.Serializable;
import java.util.List;

public final class GnssMeasurementsEvent implements Serializable {

    /**
     * 接收机时钟观测量。
     */
    public final AmapGnssClock clock;

    /**
     * 卫星观测量。
     */
    public final List<GnssMeasurement> measurements;

    public final long createdTimeMillis;

    public final long elapsedRealtimeMs;

    public boolean valid;

    public GnssMeasurementsEvent(List<GnssMeasurement> measurements, AmapGnssClock clock) {
        this.clock = clock;
        this.measurements = measurements;
        createdTimeMillis = System.currentTimeMillis();
        elapsedRealtimeMs = SystemClock.elapsedRealtime();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[ AmapGnssMeasurementsEvent:\n\n");
        // clock and every measurement are dereferenced here, so both inputs must be non-null for
        // printing to work.
        sb.append(clock.toString());
        sb.append("\n");
        for (GnssMeasurement m : measurements) {
            sb.append(m.toString());
            sb.append("\n");
        }

        sb.append("]");
        return sb.toString();
    }
}
