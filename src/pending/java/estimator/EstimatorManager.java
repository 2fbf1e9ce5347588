/*
 * Process-wide holder that forwards wifi and cell scans to their estimators while enabled, and
 * applies the "age" config to the shared limits the estimators read.
 */
package estimator;

import cell.CellRecord;
import org.json.JSONObject;
import app.secure.prefs.StatsReporter;
import app.thread.HandlerWrapper;
import app.wifi.WifiInfo2;

import java.util.List;

public final class EstimatorManager {

  public static volatile EstimatorManager instance;

  public boolean enabled = false;

  public WifiEstimator wifiEstimator;
  public CellEstimator cellEstimator;

  public HandlerWrapper scheduler;

  /**
   * Double-checked lazy creation on the volatile field gives one instance across threads.
   */
  public static EstimatorManager getInstance() {
    if (instance == null) {
      synchronized (EstimatorManager.class) {
        if (instance == null) {
          instance = new EstimatorManager();
        }
      }
    }
    return instance;
  }

  /**
   * 记录估算wifi记录
   */
  public synchronized void addWifi(WifiInfo2 info2) {
    // Nothing is recorded until enabled is set, and the estimators must be assigned by then.
    if (!enabled) {
      return;
    }
    // record itself is not synchronized, so the single add locks the estimator, the same lock that
    // recordAll and cleanup take.
    synchronized (wifiEstimator) {
      wifiEstimator.record(System.currentTimeMillis(), info2);
    }
  }

  /**
   * 记录估算wifi记录
   */
  public synchronized void addWifis(List<WifiInfo2> info2s) {
    if (!enabled) {
      return;
    }
    wifiEstimator.recordAll(info2s);
  }

  /**
   * 记录估算cell记录
   */
  public synchronized void addCells(final List<CellRecord> value) {
    if (!enabled) {
      return;
    }
    cellEstimator.recordAll(value);
  }

  void applyConfig(JSONObject config) {
    if (config == null) {
      return;
    }
    try {
      // Each key falls back to the current value when absent: wlt and wls set wifi max age and
      // capacity, clt and cls set the cell ones, and fresh sets the age shift.
      int wifiMaxAge = config.optInt("wlt", StatsReporter.wifiMaxAge);
      StatsReporter.wifiMaxAge = wifiMaxAge;
      int wifiCapacity = config.optInt("wls", StatsReporter.wifiCapacity);
      StatsReporter.wifiCapacity = wifiCapacity;
      int cellMaxAge = config.optInt("clt", StatsReporter.cellMaxAge);
      StatsReporter.cellMaxAge = cellMaxAge;
      int cellCapacity = config.optInt("cls", StatsReporter.cellCapacity);
      StatsReporter.cellCapacity = cellCapacity;
      boolean diff = config.optBoolean("fresh", StatsReporter.freshEnabled);
      StatsReporter.freshEnabled = diff;
    } catch (Throwable ignored) {
    }
  }
}
