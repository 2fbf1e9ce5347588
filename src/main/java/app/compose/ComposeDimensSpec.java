/*
 * Value object with three settings for screen scaling (enabled, designWidth and minValue),
 * compared field by field in equals and hashed consistently in hashCode.
 */
package app.compose;

public final class ComposeDimensSpec {
    public final boolean enabled;
    public final int designWidth;
    public final float minValue;

    /**
     * defaults is not read: both constructors yield enabled true, designWidth 375 and minValue
     * 0.5, so any two instances are equal and share one hash code.
     */
    public ComposeDimensSpec(int defaults) {
        this.enabled = true;
        this.designWidth = 375;
        this.minValue = 0.5f;
    }

    @Override
    public int hashCode() {
        // Example: enabled true gives 1, then (1 * 31 + 375) * 31 = 12586 before the minValue hash
        // is added.
        int i = this.enabled ? 1 : 0;
        int hash = (i * 31 + this.designWidth) * 31;
        return Float.hashCode(this.minValue) + hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ComposeDimensSpec(enabled=");
        sb.append(this.enabled);
        sb.append(", designWidth=");
        sb.append(this.designWidth);
        sb.append(", minValue=");
        sb.append(this.minValue);
        sb.append(')');
        return sb.toString();
    }

    public ComposeDimensSpec() {
        this(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComposeDimensSpec spec)) {
            return false;
        }
        if (this.enabled != spec.enabled) {
            return false;
        }
        if (this.designWidth != spec.designWidth) {
            return false;
        }
        return Float.compare(this.minValue, spec.minValue) == 0;
    }
}
