/*
 * Indoor locator driven only by wifi scans, with timing fixed from the config at construction.
 */
package app.locator;

import app.location2.CachedLocation;

public final class WifiLocator extends AbstractLocator {
  public WifiLocator() {
    tag += "_wifi";

    // Sorting by age is chosen only for the exact value "age"; the default "rssi" or any other
    // string leaves it false.
    locationCallback.sortByAge = wifiSortStr.equals("age");
    locationCallback.enabled = true;
    locationCallback.useBluetooth = false;
    locationCallback.scanTimeout = wiScanTimeout;
    locationCallback.scanInterval = wiScanTimeout;
    locationCallback.interval = wiReqTimeout;
  }

  @Override
  public final boolean isIndoor(CachedLocation location) {
    // Accepts retype "-1" with resubtype "3", tagging the location with locType -9 and loc_code 5.
    if (location != null && "-1".equals(location.retype)
      && "3".equals(location.resubtype)) {
      int nolen = -9;
      location.locType = nolen;
      int h = 5;
      location.putExtra(h, "loc_code");
      return true;
    }
    return false;
  }

  /**
   * Empty, so the retry event changes nothing and the interval keeps its constructor value.
   */
  @Override
  public final void refresh() {
  }
}
