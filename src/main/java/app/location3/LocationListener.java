/*
 * Listener that receives GnssNavigation updates and integer GPS status changes.
 */
package app.location3;

import app.gnss.GnssNavigation;

public interface LocationListener {
    void onLocationChanged(GnssNavigation gnssNavigation);

    void onStatusChanged(int gpsStatus);
}
