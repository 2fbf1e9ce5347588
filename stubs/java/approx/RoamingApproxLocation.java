package approx;

/**
 * Stand-in for a phone maker's approximate-location SDK (the one the location stack asks while roaming),
 * which is not served: it is not supported here, so no approximate-location grant is read.
 */
public final class RoamingApproxLocation {
    public static volatile boolean approximate;
    public static volatile boolean recheck;

    private RoamingApproxLocation() {
    }

    public static boolean isSupported() {
        return false;
    }
}
