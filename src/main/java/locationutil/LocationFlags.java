package locationutil;

/**
 * Flags on the stack's fixes.
 */
public final class LocationFlags {
    private LocationFlags() {
    }

    /** Whether a fix carries a time (UTC ms) at all. */
    public static boolean isTimeValid(long time) {
        return time > 0L;
    }
}
