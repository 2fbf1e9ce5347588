/*
 * Contract for a location engine that is started and stopped explicitly. It takes add and remove
 * pairs for GNSS, NMEA, satellite and status listeners. It serves LocationRequest objects through
 * registration, continuous updates or single fixes. Every method except start and stop returns a
 * boolean.
 */
package app.location3;

import threading.AppContext;

public interface LocationService {
    /**
     * Listeners are added together with an AppContext but are removed by the listener alone.
     */
    boolean addGnssListener(GnssListener gnssListener, AppContext appContext);

    boolean addNmeaListener(NmeaListener nmeaListener, AppContext appContext);

    boolean addSatelliteListener(SatelliteListener satelliteListener, AppContext appContext);

    boolean addStatusListener(LocationListener locationListener, AppContext appContext);

    boolean registerLocationListener(LocationRequest locationRequest);

    boolean removeGnssListener(GnssListener gnssListener);

    boolean removeNmeaListener(NmeaListener nmeaListener);

    boolean removeSatelliteListener(SatelliteListener satelliteListener);

    boolean removeStatusListener(LocationListener locationListener);

    boolean requestLocationUpdates(LocationRequest locationRequest, AppContext appContext);

    boolean requestSingleLocation(LocationRequest locationRequest, AppContext context);

    boolean isStarted();

    void start();

    void stop();

    boolean unregisterLocationListener(LocationRequest locationRequest);
}
