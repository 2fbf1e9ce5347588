/*
 * Command listener with mask 32, registered by HmsLocationUpdater.start. On each delivered event
 * it calls start again while pending is set, so the city check is retried on later events.
 */
package app.heartbeat;

import location.command.CommandListener;

public final class HmsUpdateCallback implements CommandListener {
    public final GpsLocator.HmsLocationUpdater updater;

    public HmsUpdateCallback(GpsLocator.HmsLocationUpdater hmsLocationUpdater) {
        this.updater = hmsLocationUpdater;
    }

    @Override
    public final void onEvent(int event) {
        GpsLocator.HmsLocationUpdater hmsUpdater = updater;
        if (hmsUpdater.pending) {
            hmsUpdater.start();
        }
    }

    @Override
    public final long getMask() {
        return 32L;
    }
}
