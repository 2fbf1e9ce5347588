/*
 * Fans location and status callbacks out to registered listeners, tagged 1 and 2 so that
 * GnssListenerHandler can rebuild the matching LocationListener call. onListenersChanged keeps
 * this proxy registered with LazyTileProxy only while at least one listener exists.
 */
package app.gnss.listener;

import threading.AppContext;

import app.gnss.GnssNavigation;

import app.listener.ListenerEntry;
import app.listener.ListenerRegistry;

import app.location3.LocationListener;

import proxy.LazyTileProxy;

import location.SdkContext;

public final class GnssListenerProxy extends ListenerRegistry implements LocationListener {
    @Override
    public final ListenerEntry createEntry(Object obj, AppContext appContext) {
        return new GnssListenerHandler((LocationListener) obj, appContext);
    }

    @Override
    public final void onListenersChanged() {
        if (listenerCount() > 0 && !registered) {
            // registered holds the result of the add call, so a refused registration is retried on
            // the next listener change.
            registered = LazyTileProxy.INSTANCE.addStatusListener(this, SdkContext.scheduler);
        } else if (listenerCount() == 0 && registered) {
            registered = false;
            LazyTileProxy.INSTANCE.removeStatusListener(this);
        }
    }

    @Override
    public final void onLocationChanged(GnssNavigation gnssNavigation) {
        dispatchEvent(1, gnssNavigation);
    }

    @Override
    public final void onStatusChanged(int i) {
        dispatchEvent(2, i);
    }
}
