/*
 * Holds the settings for a reflection effect: fixed lower and upper limits for size and
 * concentration, the current value of each, a cached height and two flags. copy builds an
 * independent instance, and equals and hashCode compare the same eight fields the full constructor
 * takes. The no-argument constructor and the int constructor both produce the same defaults: size
 * 100 within 1..300, concentration 5 within 1..10, cacheHeight -1.0f and no reflection shown.
 */
package app.authority;

public final class ReflectionInfo {
    /**
     * Size limits are final and fixed at construction; only currentReflectionSize changes
     * afterwards.
     */
    public final int reflectionSizeMax;
    public final int reflectionSizeMin;
    /**
     * Nothing in this class clamps this to the min and max bounds; callers have to keep it in
     * range.
     */
    public int currentReflectionSize;
    /**
     * Concentration bounds are final as well; currentReflectionConcentration is the mutable value
     * between them.
     */
    public final int reflectionConcentrationMax;
    public final int reflectionConcentrationMin;
    public int currentReflectionConcentration;
    /**
     * Mutable and defaulted to -1.0f; it takes part in equals and hashCode, so changing it changes
     * the object's identity in hashed collections.
     */
    public float cacheHeight;
    public boolean hasShowReflection;
    /** The reflection's colour follows the colour entered (not the picture's). */
    public boolean useInputColor;

    /**
     * Goes through the int constructor, so both short constructors yield identical defaults.
     */
    public ReflectionInfo() {
        this(0);
    }

    // The argument is ignored; every field gets its default value.
    public ReflectionInfo(int mask) {
        this(300, 1, 100, 10, 1, 5, -1.0f, false);
    }

    /**
     * Sets every field except useInputColor, which keeps false until it is assigned directly.
     */
    public ReflectionInfo(
            int reflectionSizeMax,
            int reflectionSizeMin,
            int currentReflectionSize,
            int reflectionConcentrationMax,
            int reflectionConcentrationMin,
            int currentReflectionConcentration,
            float cacheHeight,
            boolean hasShowReflection) {
        this.reflectionSizeMax = reflectionSizeMax;
        this.reflectionSizeMin = reflectionSizeMin;
        this.currentReflectionSize = currentReflectionSize;
        this.reflectionConcentrationMax = reflectionConcentrationMax;
        this.reflectionConcentrationMin = reflectionConcentrationMin;
        this.currentReflectionConcentration = currentReflectionConcentration;
        this.cacheHeight = cacheHeight;
        this.hasShowReflection = hasShowReflection;
    }

    /** A copy of these settings. */
    public ReflectionInfo copy() {
        return copy(this);
    }

    /**
     * The full constructor has no parameter for useInputColor, so it is copied separately after
     * construction; without that line a copy would lose the flag.
     */
    public static ReflectionInfo copy(ReflectionInfo reflectionInfo) {
        ReflectionInfo result = new ReflectionInfo(reflectionInfo.reflectionSizeMax, reflectionInfo.reflectionSizeMin,
                reflectionInfo.currentReflectionSize, reflectionInfo.reflectionConcentrationMax,
                reflectionInfo.reflectionConcentrationMin, reflectionInfo.currentReflectionConcentration,
                reflectionInfo.cacheHeight, reflectionInfo.hasShowReflection);
        result.useInputColor = reflectionInfo.useInputColor;
        return result;
    }

    @Override
    public int hashCode() {
        // Combines the eight constructor fields in declaration order with the usual 31 multiplier.
        // For the defaults it starts at 300, then 31*300+1 = 9301, then 31*9301+100 = 288431, and
        // so on. useInputColor is not included, in line with equals.
        int hash = Integer.hashCode(reflectionSizeMax);
        hash = 31 * hash + Integer.hashCode(reflectionSizeMin);
        hash = 31 * hash + Integer.hashCode(currentReflectionSize);
        hash = 31 * hash + Integer.hashCode(reflectionConcentrationMax);
        hash = 31 * hash + Integer.hashCode(reflectionConcentrationMin);
        hash = 31 * hash + Integer.hashCode(currentReflectionConcentration);
        hash = 31 * hash + Float.hashCode(cacheHeight);
        // The boolean adds 1 or 0 instead of using Boolean.hashCode.
        hash = 31 * hash + (hasShowReflection ? 1 : 0);
        return hash;
    }

    @Override
    public String toString() {
        // Lists the same eight fields as equals and hashCode; useInputColor is not printed.
        StringBuilder sb = new StringBuilder("ReflectionInfo(reflectionSizeMax=");
        sb.append(reflectionSizeMax);
        sb.append(", reflectionSizeMin=");
        sb.append(reflectionSizeMin);
        sb.append(", currentReflectionSize=");
        sb.append(currentReflectionSize);
        sb.append(", reflectionConcentrationMax=");
        sb.append(reflectionConcentrationMax);
        sb.append(", reflectionConcentrationMin=");
        sb.append(reflectionConcentrationMin);
        sb.append(", currentReflectionConcentration=");
        sb.append(currentReflectionConcentration);
        sb.append(", cacheHeight=");
        sb.append(cacheHeight);
        sb.append(", hasShowReflection=");
        sb.append(hasShowReflection);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only ReflectionInfo instances can be equal; null and any other type give false.
        if (!(obj instanceof ReflectionInfo)) {
            return false;
        }

        ReflectionInfo other = (ReflectionInfo) obj;
        return reflectionSizeMax == other.reflectionSizeMax &&
                reflectionSizeMin == other.reflectionSizeMin &&
                currentReflectionSize == other.currentReflectionSize &&
                reflectionConcentrationMax == other.reflectionConcentrationMax &&
                reflectionConcentrationMin == other.reflectionConcentrationMin &&
                currentReflectionConcentration == other.currentReflectionConcentration &&
                Float.compare(cacheHeight, other.cacheHeight) == 0 &&
                hasShowReflection == other.hasShowReflection;
    }
}
