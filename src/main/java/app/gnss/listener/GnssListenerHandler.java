package app.gnss.listener;

import threading.AppContext;

import app.gnss.GnssNavigation;

import app.listener.ListenerEntry;

import app.location3.LocationListener;

/**
 * Turns a dispatched event back into a LocationListener call: 1 for a location, 2 for a status
 * change using arg1. Other codes are dropped.
 */
public final class GnssListenerHandler extends ListenerEntry<LocationListener> {
    public GnssListenerHandler(LocationListener locationListener, AppContext appContext) {
        super(locationListener, appContext);
    }

    @Override
    public final void onEvent(Object data, int msgId, int arg1, int arg2) {
        LocationListener locationListener = (LocationListener) this.target;
        if (msgId == 1) {
            locationListener.onLocationChanged((GnssNavigation) data);
        } else if (msgId == 2) {
            locationListener.onStatusChanged(arg1);
        }
    }
}
