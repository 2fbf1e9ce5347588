package vendor;

/**
 * Stand-in for a phone maker's approximate-location SDK (vendor.ApproxLocationC), which is not
 * served: the SDK is absent on this machine, so it is neither supported nor available.
 */
public final class ApproxLocationC {
    /** Whether the app holds the maker's approximate-location permission. */
    public static volatile boolean approxPermission;

    private ApproxLocationC() {
    }

    public static boolean isSupported() {
        return false;
    }

    public static boolean isAvailable() {
        return false;
    }
}
