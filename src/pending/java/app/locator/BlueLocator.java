/*
 * Indoor locator that uses bluetooth and accepts only locations flagged by isNoRetype().
 */
package app.locator;

import app.location2.CachedLocation;
import core.CoroutineLauncher;
import location.command.CommandDispatcher;

public final class BlueLocator extends AbstractLocator {

    public BlueLocator() {
        tag += "_blue";

        locationCallback.enabled = true;
        locationCallback.useBluetooth = true;
        // The interval follows the navigation flag at construction, 400 or 800 by default;
        // refresh() recomputes it later.
        locationCallback.interval = (CommandDispatcher.naviCmd ? blNaviTimeout :
                blUnnaTimeout);
    }

    @Override
    public final boolean isIndoor(CachedLocation location) {
        // An accepted location is tagged with locType -8 and loc_code 3; a null location is
        // rejected.
        if (location != null && location.isNoRetype()) {
            int nolen = -8;
            location.locType = nolen;
            int h = 3;
            location.putExtra(h, "loc_code");
            return true;
        }
        return false;
    }

    @Override
    public final void refresh() {

        int timeout = (CommandDispatcher.naviCmd ? blNaviTimeout :
                blUnnaTimeout);
        locationCallback.interval = timeout;
        // Re-registering the callback lets the dispatcher pick up the recomputed interval.
        CoroutineLauncher.locationDispatcher.unregister(locationCallback);
        CoroutineLauncher.locationDispatcher.register(locationCallback, false, CoroutineLauncher.dispatchScheduler);
    }
}
