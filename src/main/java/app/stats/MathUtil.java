/*
 * Independent numeric helpers with no shared state. scaleToCount clamps a scale factor and applies
 * it to a count. IntHolder boxes one immutable int, and SplitCandidate is a value ordered by
 * median, then min, then hi. LinearFit fits y against x by weighted least squares. When that fit
 * is degenerate or not strictly positive, it falls back to a line through the origin.
 */
package app.stats;

import java.util.ArrayList;

public final class MathUtil {
    // For a positive count the factor is clamped to [42 / count, 15]; the result is at least count (or 1)
    public static int scaleToCount(float scale, int count, int maxCount) {
        // Example: scale 2 with count 10 gives a floor of 4.2, so the factor becomes 4.2. A scale
        // of 20 would be capped at 15.
        if (count > 0) {
            float temp = 42.0f / count;
            scale = Math.min(Math.max(scale, temp), 15f);
        }
        // With count 0 or less the scale is not clamped and base is 1, e.g. scale 3.7 gives (int)
        // 3.7 = 3, then the maxCount cap.
        final int base = count <= 0 ? 1 : count;
        // maxCount caps the product, but the outer max wins, so the result is never below base.
        // Example: count 10, factor 4.2, maxCount 30 gives min(30, 42) = 30, then max(10, 30) =
        // 30. With maxCount 5 the result is 10.
        return Math.max(base, Math.min(maxCount, (int) (scale * base)));
    }

    public static final class IntHolder {
        public final int value;

        public IntHolder(int value) {
            this.value = value;
        }
    }

    public static final class SplitCandidate implements Comparable {
        public final int min;
        public final int median;
        public final int hi;
        /**
         * noisy is carried and printed but takes no part in ordering.
         */
        public final boolean noisy;

        @Override
        public final int compareTo(Object o) {
            final SplitCandidate other;
            final int otherMedian = (other = (MathUtil.SplitCandidate) o).median;
            // Ties on median fall through to min and then hi. For example, (1, 5, 9) sorts before
            // (2, 5, 3) because min 1 < 2.
            int result = this.median - otherMedian;
            if (result == 0) {
                result = this.min - other.min;
            }

            return result == 0 ? this.hi - other.hi : result;
        }

        public SplitCandidate(int min, int median, int hi, boolean noisy) {
            this.min = min;
            this.median = median;
            this.hi = hi;
            this.noisy = noisy;
        }

        @Override
        public final String toString() {
            return "min: " + this.min + " , median: " + this.median + " , hi: " + this.hi + " , noisy: " + this.noisy;
        }
    }

    // weighted linear regression
    public static final class LinearFit {
        /**
         * Defaults to 1 with intercept 0, the identity line, when built with no data.
         */
        public float slope;    // K
        public float intercept;  // Offset

        public LinearFit() {
            this.slope = 1.0F;
            this.intercept = 0.0F;
        }

        /**
         * x, y and w must hold Doubles of equal count with more than three points. Otherwise a
         * RuntimeException is thrown, and a null element fails on unboxing.
         */
        public LinearFit(ArrayList x, ArrayList y, ArrayList w) {
            if (x.size() == y.size() && x.size() == w.size()) {
                if (x.size() <= 3) {
                    throw new RuntimeException();
                }
                boolean c;
                int n = 0;

                double Sy = 0.0D;
                double Sx = 0.0D;
                double Sxy = 0.0D;
                double Sw = 0.0D;
                double Sxx = 0.0D;

                while (n < x.size()) {
                    double x2 = (Double) x.get(n);
                    double y2 = (Double) y.get(n);
                    double wi = (Double) w.get(n);
                    Sx += wi * x2;
                    Sxx += x2 * wi * x2;
                    Sxy += wi * x2 * y2;
                    Sy += wi * y2;
                    Sw += wi;
                    ++n;
                }

                // Both the numerator and the denominator are the negated textbook forms (Sw·Sxy −
                // Sx·Sy and Sw·Sxx − Sx²), so their ratio is the usual weighted slope. Example: x
                // 1..4, y 3,5,7,9, unit weights give −40 / −20 = 2, then intercept (24 − 20) / 4 =
                // 1.
                double numerator = Sy * Sx - Sxy * Sw;
                double denominator = Sx * Sx - Sxx * Sw;
                // A near-zero denominator means the weighted x values barely vary, for example all
                // x equal, so no slope can be solved and the fallback runs.
                if (Math.abs(denominator) < 1.0E-5D) {
                    c = false;
                } else {
                    this.slope = (float) (numerator / denominator);
                    this.intercept = (float) ((Sy - Sx * (double) this.slope) / Sw);
                    // The fit is kept only when both slope and intercept are at least 1e-5. For y
                    // = 2x − 1 on x 1..4, the intercept is −1, so the origin fit is used instead.
                    c = !((double) this.slope < 1.0E-5D) && !((double) this.intercept < 1.0E-5D);
                }

                // fall back to a line through the origin
                if (!c) {
                    n = 0;
                    double x_nx_y = 0.0D;
                    double x_nx_x = 0.0D;

                    while (n < x.size()) {
                        double x3 = (Double) x.get(n);
                        double y3 = (Double) y.get(n);
                        double Wi3 = (Double) w.get(n);
                        x_nx_x += x3 * Wi3 * x3;
                        x_nx_y += x3 * Wi3 * y3;
                        ++n;
                    }

                    // Covers the case where every point has x = 0 or zero weight: the slope falls
                    // back to 1.
                    if (x_nx_x < 1.0E-5D) {
                        this.slope = 1.0F;
                    } else {
                        // Weighted slope through the origin, Σwxy / Σwxx. For the y = 2x − 1
                        // example this is 50 / 30 ≈ 1.667.
                        this.slope = (float) (x_nx_y / x_nx_x);
                        // The origin fit is floored at 1e-5, so the slope stays positive.
                        if ((double) this.slope < 1.0E-5D) {
                            this.slope = 1.0E-5F;
                        }
                    }

                    this.intercept = 0.0F;
                }

            } else {
                throw new RuntimeException();
            }
        }
    }
}
