/*
 * Listener for satellite sampling: start, stop, error codes, and updates carrying a count, a value
 * and sample records.
 */
package app.location3;

import app.gnss.GnssSampleRecord;

import java.util.List;

public interface SatelliteListener {
    void onError(int code);

    void onSatellitesUpdated(int count, float value, List<GnssSampleRecord> records);

    void onStart();

    void onStop();
}
