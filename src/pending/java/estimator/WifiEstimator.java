/*
 * Wifi variant of the age estimator: keys combine connection state and MAC, level is RSSI with
 * -113 for null, and limits come from shared stats settings.
 */
package estimator;

import android.os.SystemClock;
import app.secure.prefs.StatsReporter;
import threading.TaskQueue;
import app.wifi.WifiInfo2;

/**
 * Wifi数据时间估算器
 */
public final class WifiEstimator extends AgeEstimator<WifiInfo2> {

  /**
   * When set, sticky shifts the ages of new unconnected entries even without fresh, and stops
   * fresh from forcing changes.
   */
  public boolean sticky;

  public WifiEstimator(TaskQueue scheduler) {
    super("wifiage", scheduler);
  }

  @Override
  public final int capacity() {
    return StatsReporter.wifiCapacity;
  }

  @Override
  public final long maxAge() {
    return StatsReporter.wifiMaxAge;
  }

  @Override
  public final String keyOf(WifiInfo2 t) {
    return t == null ? "" : (t.connected + "#" + t.mac);
  }

  @Override
  public final int levelOf(WifiInfo2 t) {
    return t == null ? -113 : t.rssi;
  }

  @Override
  public final long ageOf(WifiInfo2 t) {
    return t == null ? 0 : t.lastUpdateUtcMills;
  }

  @Override
  public final void setAge(WifiInfo2 t, long age, boolean isNewData) {
    if (t != null) {
      // For unconnected networks, under fresh or for sticky new data, the age is pulled back by
      // the time elapsed since their timestamp.
      if ((StatsReporter.freshEnabled || (sticky && isNewData)) && !t.connected) {
        age -= SystemClock.elapsedRealtime() - t.timestamp;
      }
      t.lastUpdateUtcMills = age;
    }
  }

  @Override
  public final boolean differs(int level, Object o) {
    WifiInfo2 t = (WifiInfo2) o;
    return StatsReporter.freshEnabled && t != null && !t.connected && !sticky ||
        level != (t == null ? -113 : t.rssi);
  }
}
