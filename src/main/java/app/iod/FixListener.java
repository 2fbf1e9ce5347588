/*
 * A SatelliteListener whose start, stop, satellite-update and error callbacks all have empty
 * bodies, so each event it receives is dropped.
 */
package app.iod;

import app.gnss.GnssSampleRecord;

import java.util.List;

import app.location3.SatelliteListener;

public final class FixListener implements SatelliteListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onSatellitesUpdated(int type, float accuracy, List<GnssSampleRecord> list) {
    }

    @Override
    public void onError(int errorCode) {
    }
}
