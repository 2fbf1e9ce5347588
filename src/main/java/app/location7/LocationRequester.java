/*
 * Implements LocationService by forwarding each listener and request call to one of six holder
 * objects it owns, and by reading their cached scan data under age limits measured on
 * SystemClock.elapsedRealtime. For each listener type the same holder serves both add and remove,
 * start notifies all six in turn, and stop touches only gpsCache. Whether the service counts as
 * started is read from LazyTileProxy, not from these holders.
 */
package app.location7;

import android.os.SystemClock;

import android.text.TextUtils;

import logging.Logger2;

import app.gnss.GnssSampleRecord;

import java.util.List;

import app.location3.GnssListener;
import app.location3.LocationListener;
import app.location3.LocationRequest;
import app.location3.LocationService;
import app.location3.NmeaListener;
import app.location3.SatelliteListener;

import scan.ScanListener;

import proxy.LazyTileProxy;

import app.location4.GnssLocationManager;

import app.gnss2.GnssDispatcher;

import app.gnss.listener.GnssListenerProxy;

import gnss.GnssNmeaListener;

import threading.AppContext;

public final class LocationRequester implements LocationService {
    public final GnssLocationManager gpsCache = new GnssLocationManager("gps");
    public final GnssLocationManager passiveCache = new GnssLocationManager("passive");
    public final ScanListener cellCache = new ScanListener();
    public final GnssNmeaListener wifiCache = new GnssNmeaListener();
    public final GnssDispatcher beaconCache = new GnssDispatcher();
    public final GnssListenerProxy sensorCache = new GnssListenerProxy();

    public LocationRequester() {
    }

    /**
     * Returns cachedArgs only when the last report is at most 5000 ms old by the elapsedRealtime
     * clock, otherwise null.
     */
    public final Object[] getCachedBeacons() {
        GnssDispatcher dispatcher = this.beaconCache;
        dispatcher.getClass();
        return SystemClock.elapsedRealtime() - dispatcher.lastReportTime > 5000L ? null : dispatcher.cachedArgs;
    }

    public final List<GnssSampleRecord> getCachedCells() {
        ScanListener listener = this.cellCache;
        listener.getClass();
        // Same 5000 ms freshness rule, applied to the holder's last scan time and results.
        return SystemClock.elapsedRealtime() - listener.lastScanTime > 5000L ? null : listener.scanResults;
    }

    /**
     * Counts samples whose accuracy exceeds threshold, only when the last scan lies within 1500 ms
     * either way, since Math.abs also accepts a scan time ahead of now; stale or null results give
     * 0. Example: threshold 20 with accuracies 10, 25 and 30 from 800 ms ago gives 2.
     */
    public final int countStrongerThan(int threshold) {
        ScanListener listener = this.cellCache;
        listener.getClass();
        long elapsed = Math.abs(SystemClock.elapsedRealtime() - listener.lastScanTime);
        long maxAge = 1500L;
        int count = 0;
        if (elapsed <= maxAge) {
            List<GnssSampleRecord> results = listener.scanResults;
            if (results != null) {
                for (GnssSampleRecord mLocationSample : results) {
                    if (mLocationSample.accuracy > threshold) {
                        ++count;
                    }
                }
            }
        }

        return count;
    }

    @Override
    public final boolean addGnssListener(GnssListener l, AppContext loopera) {
        return this.beaconCache.register(l, loopera);
    }

    @Override
    public final boolean addNmeaListener(NmeaListener l, AppContext loopera) {
        return this.wifiCache.register(l, loopera);
    }

    @Override
    public final boolean addSatelliteListener(SatelliteListener l, AppContext loopera) {
        return this.cellCache.register(l, loopera);
    }

    @Override
    public final boolean addStatusListener(LocationListener l, AppContext loopera) {
        return this.sensorCache.register(l, loopera);
    }

    @Override
    public final boolean isStarted() {
        return LazyTileProxy.INSTANCE.isStarted();
    }

    @Override
    public final boolean registerLocationListener(LocationRequest locationRequest) {
        return passiveCache.unregister(locationRequest);
    }

    @Override
    public final boolean removeGnssListener(GnssListener gnss2Listener) {
        return beaconCache.unregister(gnss2Listener);

    }

    @Override
    public final boolean removeNmeaListener(NmeaListener gnss2Listener) {
        return this.wifiCache.unregister(gnss2Listener);
    }

    @Override
    public final boolean removeSatelliteListener(SatelliteListener gnss2Listener) {
        return cellCache.unregister(gnss2Listener);
    }

    @Override
    public final boolean removeStatusListener(LocationListener gnss2Listener) {
        return this.sensorCache.unregister(gnss2Listener);
    }

    @Override
    public final boolean requestLocationUpdates(LocationRequest locationRequest, AppContext loopera) {
        // A missing provider name only logs a warning; the request is registered anyway, and a
        // null request skips the check and is passed on as is.
        if (locationRequest != null && TextUtils.isEmpty(locationRequest.providerName)) {
            Logger2.logWarn("gnsslocmgr", "request passive but not set name");
        }

        return this.passiveCache.register(locationRequest, loopera);
    }

    @Override
    public final boolean requestSingleLocation(LocationRequest locationRequest, AppContext loopera) {
        // Same warning-only check, but the request goes to the gps holder.
        if (locationRequest != null && TextUtils.isEmpty(locationRequest.providerName)) {
            Logger2.logWarn("gnsslocmgr", "request gps but not set name");
        }

        return gpsCache.register(locationRequest, loopera);
    }

    @Override
    public final void start() {
        // Each of the six holders is told, in this fixed order, that its listeners changed.
        this.gpsCache.onListenersChanged();
        this.passiveCache.onListenersChanged();
        this.cellCache.onListenersChanged();
        this.wifiCache.onListenersChanged();
        this.beaconCache.onListenersChanged();
        this.sensorCache.onListenersChanged();
    }

    @Override
    public final void stop() {
        // Only the gps holder is acted on; the other five are left as they are.
        this.gpsCache.restartGnss();
    }

    @Override
    public final boolean unregisterLocationListener(LocationRequest locationRequest) {
        return gpsCache.unregister(locationRequest);
    }

}
