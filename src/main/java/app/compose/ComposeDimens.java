/*
 * Immutable value describing how sizes scale to the current screen: the design width, the screen
 * width in dp, their ratio as scale, and a floor for scaled values. toScaledSize applies it to
 * produce a packed text unit, and equals, hashCode and toString cover all four fields so
 * remembered instances compare by value.
 */
package app.compose;

public final class ComposeDimens {
    public final float designWidth;
    public final float screenWidthDp;
    public final float scale;
    public final float minValue;

    public ComposeDimens(float designWidth, float screenWidthDp, float scale, float minValue) {
        this.designWidth = designWidth;
        this.screenWidthDp = screenWidthDp;
        this.scale = scale;
        this.minValue = minValue;
    }

    // Scaled value, never below minValue, packed together with the unit type flag.
    public final long toScaledSize(int value) {
        // Example: value 10 at scale 1.5 gives 15; at scale 0.02 the product 0.2 is raised to a
        // minValue of 0.5.
        return androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, Math.max(value * this.scale, this.minValue));
    }

    @Override
    public int hashCode() {
        int hash = Float.hashCode(this.designWidth) * 31;
        int screenHash = (Float.hashCode(this.screenWidthDp) + hash) * 31;
        int scaleHash = (Float.hashCode(this.scale) + screenHash) * 31;
        return Float.hashCode(this.minValue) + scaleHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ComposeDimens(designWidth=");
        sb.append(this.designWidth).append(", screenWidthDp=");
        sb.append(this.screenWidthDp).append(", scale=");
        sb.append(this.scale).append(", minValue=");
        return sb.append(this.minValue).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComposeDimens dimens)) {
            return false;
        }
        // Float.compare rather than == makes NaN equal to itself and keeps 0.0 and -0.0 distinct,
        // matching Float.hashCode in hashCode.
        if (Float.compare(this.designWidth, dimens.designWidth) != 0) {
            return false;
        }
        if (Float.compare(this.screenWidthDp, dimens.screenWidthDp) != 0) {
            return false;
        }
        if (Float.compare(this.scale, dimens.scale) != 0) {
            return false;
        }
        return Float.compare(this.minValue, dimens.minValue) == 0;
    }
}
