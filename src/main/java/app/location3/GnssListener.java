/*
 * Listener for GNSS updates: status codes, plus batches of measurements delivered together with an
 * AmapGnssClock.
 */
package app.location3;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import app.gnss.GnssMeasurement;

import java.util.List;

public interface GnssListener {
    void onStatusChanged(int status);

    void onGnssChanged(List<GnssMeasurement> gnssMeasurements, AmapGnssClock amapGnssClock);
}
