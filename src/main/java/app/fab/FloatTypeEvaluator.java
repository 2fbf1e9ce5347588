/*
 * Wraps the framework FloatEvaluator so interpolated values under 0.1, negative ones included,
 * come out as exactly 0.
 */
package app.fab;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class FloatTypeEvaluator implements TypeEvaluator {
    public final FloatEvaluator floatEvaluator = new FloatEvaluator();

    // Values below 0.1 snap to zero
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Float evaluate = floatEvaluator.evaluate(fraction, (Float) startValue, (Float) endValue);
        // For example, start 0, end 1 and fraction 0.05 give 0.05, which is returned as 0.0.
        return evaluate < 0.1f ? 0.0f : evaluate;
    }

}
