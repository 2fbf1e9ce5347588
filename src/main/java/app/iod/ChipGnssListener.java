/*
 * Implements GnssListener with empty bodies, so every GNSS measurement and status callback this
 * listener receives is dropped.
 */
package app.iod;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import app.gnss.GnssMeasurement;

import java.util.List;

import app.location3.GnssListener;

public final class ChipGnssListener implements GnssListener {
    @Override
    public void onGnssChanged(List<GnssMeasurement> measurements, AmapGnssClock clock) {
    }

    @Override
    public void onStatusChanged(int status) {
    }
}
