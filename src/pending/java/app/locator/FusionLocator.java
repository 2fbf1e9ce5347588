/*
 * Indoor locator that combines wifi scan settings with bluetooth and accepts two kinds of
 * location.
 */
package app.locator;

import app.location2.CachedLocation;
import core.CoroutineLauncher;
import location.command.CommandDispatcher;

public final class FusionLocator extends AbstractLocator {

  public FusionLocator() {
    tag += "_fusion";

    locationCallback.enabled = true;
    locationCallback.useBluetooth = true;
    locationCallback.scanTimeout = wiScanTimeout;
    locationCallback.scanInterval = wiScanTimeout;
    // The interval is the smaller of the wifi request timeout and the bluetooth timeout. With
    // defaults this is min(1000, 400) = 400 while navigating and min(1000, 800) = 800 otherwise.
    locationCallback.interval =
      Math.min((CommandDispatcher.naviCmd ? wiReqTimeout : wiReqTimeout),
        (CommandDispatcher.naviCmd ? blNaviTimeout : blUnnaTimeout));
  }

  @Override
  public final boolean isIndoor(CachedLocation location) {
    // isNoRetype() is tested first, so such a location gets locType -8 and no loc_code extra, even
    // if it also matches the retype rule below.
    if (location != null && location.isNoRetype()) {
      int nolen = -8;
      location.locType = nolen;
      return true;
    }
    // retype "-1" with resubtype "3" is accepted as locType -9 with loc_code 6. Calling equals on
    // the literals keeps null fields from throwing.
    if (location != null && "-1".equals(location.retype)
      && "3".equals(location.resubtype)) {
      int nolen = -9;
      location.locType = nolen;
      int h = 6;
      location.putExtra(h, "loc_code");
      return true;
    }
    return false;
  }

  @Override
  public final void refresh() {
    int timeout =
      Math.min((CommandDispatcher.naviCmd ? wiReqTimeout : wiReqTimeout),
        (CommandDispatcher.naviCmd ? blNaviTimeout : blUnnaTimeout));
    locationCallback.interval = timeout;
    // Re-registers so the dispatcher uses the recomputed interval.
    CoroutineLauncher.locationDispatcher.unregister(locationCallback);
    CoroutineLauncher.locationDispatcher.register(locationCallback, false, CoroutineLauncher.dispatchScheduler);
  }
}
