package approx;

/**
 * Stand-in for a phone maker's approximate-location SDK (the one the location stack asks on a metered network),
 * which is not served: it is not supported here, so no approximate-location grant is read.
 */
public final class MeteredApproxLocation {
    public static volatile boolean approximate;
    public static volatile boolean recheck;

    private MeteredApproxLocation() {
    }

    public static boolean isSupported() {
        return false;
    }
}
