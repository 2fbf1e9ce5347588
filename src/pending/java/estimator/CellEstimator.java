/*
 * Cell variant of the age estimator: it keys by record key, takes level from the record with 99
 * for null, and reads capacity and expiry from shared stats settings.
 */
package estimator;

import android.os.SystemClock;
import cell.CellRecord;
import app.secure.prefs.StatsReporter;
import app.thread.HandlerWrapper;

/**
 * Cell数据时间估算器
 */
public final class CellEstimator extends AgeEstimator<CellRecord> {

  public CellEstimator(HandlerWrapper scheduler) {
    super("cellage", scheduler);
  }

  @Override
  public final int capacity() {
    return StatsReporter.cellCapacity;
  }

  @Override
  public final long maxAge() {
    return StatsReporter.cellMaxAge;
  }

  @Override
  public final String keyOf(CellRecord t) {
    return t == null ? "" : t.getKey();
  }

  @Override
  public final int levelOf(CellRecord t) {
    return t == null ? 99 : t.level;
  }

  @Override
  public final long ageOf(CellRecord t) {
    return t == null ? 0 : t.lastUpdateUtcMills;
  }

  @Override
  public final void setAge(CellRecord t, long age, boolean isNewData) {
    if (t != null) {
      // With fresh enabled, a connected cell's age is moved back by the time elapsed since its
      // timestamp on the elapsed-realtime clock.
      if (StatsReporter.freshEnabled && t.connected) {
        age -= SystemClock.elapsedRealtime() - t.timestamp;
      }
      t.lastUpdateUtcMills = age;
    }
  }

  @Override
  public final boolean differs(int level, Object o) {
    CellRecord t = (CellRecord) o;
    // With fresh enabled, connected cells always count as changed, so their age is recomputed on
    // each sighting.
    return StatsReporter.freshEnabled && t != null && t.connected ||
        level != (t == null ? 99 : t.level);
  }
}
