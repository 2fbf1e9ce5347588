/*
 * INSTANCE is the shared LocationService: start and stop, location requests, and each add/remove
 * listener pair all act on the same GnssProvider object. Any method, including the isStarted query
 * or a removal, builds that provider if it does not exist yet. Return values come straight from
 * the provider.
 */
package proxy;

import app.location3.GnssListener;
import app.location3.LocationListener;
import app.location3.LocationRequest;
import app.location3.LocationService;
import app.location3.NmeaListener;
import app.location3.SatelliteListener;
import ble.scan.GnssProvider;
import threading.AppContext;
import location.SdkServices;

/**
 * Every LocationService call forwards to a single GnssProvider (the platform LocationManager bridge) that is built on first use.
 */
public final class LazyTileProxy extends LazyDelegate<GnssProvider> implements LocationService {

    public static final LazyTileProxy INSTANCE = new LazyTileProxy();

    @Override
    public final GnssProvider create() {
        // getClass() throws NullPointerException while providerFactory is null, so no provider is
        // created and the next call retries.
        SdkServices.providerFactory.getClass();
        return new GnssProvider();
    }

    /**
     * Pairs with addStatusListener; both reach the same provider object, whose result is returned
     * as is.
     */
    @Override
    public final boolean removeStatusListener(LocationListener locationListener) {
        return getDelegate().removeStatusListener(locationListener);
    }

    @Override
    public final boolean removeNmeaListener(NmeaListener nmeaListener) {
        return getDelegate().removeNmeaListener(nmeaListener);
    }

    @Override
    public final boolean addNmeaListener(NmeaListener nmeaListener, AppContext context) {
        return getDelegate().addNmeaListener(nmeaListener, context);
    }

    /**
     * stop also creates the provider when it is the first call, since it goes through getDelegate
     * like every other method.
     */
    @Override
    public final void stop() {
        getDelegate().stop();
    }

    @Override
    public final boolean unregisterLocationListener(LocationRequest request) {
        return getDelegate().unregisterLocationListener(request);
    }

    @Override
    public final boolean removeSatelliteListener(SatelliteListener satelliteListener) {
        return getDelegate().removeSatelliteListener(satelliteListener);
    }

    @Override
    public final boolean removeGnssListener(GnssListener gnssListener) {
        return getDelegate().removeGnssListener(gnssListener);
    }

    @Override
    public final boolean addStatusListener(LocationListener locationListener, AppContext context) {
        return getDelegate().addStatusListener(locationListener, context);
    }

    /**
     * requestLocationUpdates and requestSingleLocation carry an AppContext, while
     * registerLocationListener and unregisterLocationListener pass only the request; all four
     * forward unchanged.
     */
    @Override
    public final boolean requestLocationUpdates(LocationRequest request, AppContext context) {
        return getDelegate().requestLocationUpdates(request, context);
    }

    /**
     * Reports the provider's own state; calling it before start builds a fresh provider and
     * returns whatever that provider reports.
     */
    @Override
    public final boolean isStarted() {
        return getDelegate().isStarted();
    }

    @Override
    public final boolean addSatelliteListener(SatelliteListener satelliteListener, AppContext context) {
        return getDelegate().addSatelliteListener(satelliteListener, context);
    }

    @Override
    public final boolean addGnssListener(GnssListener gnssListener, AppContext context) {
        return getDelegate().addGnssListener(gnssListener, context);
    }

    @Override
    public final void start() {
        getDelegate().start();
    }

    @Override
    public final boolean registerLocationListener(LocationRequest request) {
        return getDelegate().registerLocationListener(request);
    }

    @Override
    public final boolean requestSingleLocation(LocationRequest request, AppContext context) {
        return getDelegate().requestSingleLocation(request, context);
    }
}
