package app.gnss.listener;

import threading.AppContext;

import app.gnss.GnssNavigation;

import app.listener.ListenerEntry;

import app.location3.LocationListener;

/**
 * Turns a dispatched event back into a LocationListener call: 1 for a location, 2 for a status
 * change using i2. Other codes are dropped.
 */
public final class GnssListenerHandler extends ListenerEntry<LocationListener> {
    public GnssListenerHandler(LocationListener locationListener, AppContext appContext) {
        super(locationListener, appContext);
    }

    @Override
    public final void onEvent(Object obj, int i, int i2, int i3) {
        LocationListener locationListener = (LocationListener) this.target;
        if (i == 1) {
            locationListener.onLocationChanged((GnssNavigation) obj);
        } else if (i == 2) {
            locationListener.onStatusChanged(i2);
        }
    }
}
