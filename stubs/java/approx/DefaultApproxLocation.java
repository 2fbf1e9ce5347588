package approx;

/**
 * Stand-in for a phone maker's approximate-location SDK (the one the location stack asks on other networks),
 * which is not served: it is not supported here, so no approximate-location grant is read.
 */
public final class DefaultApproxLocation {
    public static volatile boolean approximate;
    public static volatile boolean recheck;

    private DefaultApproxLocation() {
    }

    public static boolean isSupported() {
        return false;
    }

    public static boolean isEnabled() {
        return false;
    }
}
