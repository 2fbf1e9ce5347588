/*
 * Orders estimator keys by the last-seen time of their samples, newest first, because rhs is
 * compared before lhs.
 */
package estimator;

import java.util.Comparator;

public final class TimeComparator implements Comparator<String> {

  public final AgeEstimator estimator;

  public TimeComparator(AgeEstimator estimator) {
    this.estimator = estimator;
  }

  @Override
  public int compare(final String lhs, final String rhs) {
    return Long.compare(((AgeEstimator.Sample) estimator.entries.get(rhs)).time, ((AgeEstimator.Sample) estimator.entries.get(lhs)).time);
  }
}
