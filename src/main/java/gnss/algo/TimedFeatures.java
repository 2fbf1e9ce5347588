/*
 * Pairs a feature vector, copied on construction, with a timestamp truncated from microseconds to
 * whole seconds.
 */
package gnss.algo;

public final class TimedFeatures {
  public final long timeSeconds;
  public final float[] values;

  public TimedFeatures(long timeMicros, float[] features) {
    timeSeconds = (long) (timeMicros * 1e-6);
    values = features.clone();
  }
}
