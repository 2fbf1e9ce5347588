package vendor;

/**
 * Stand-in for a phone maker's approximate-location SDK (vendor.ApproxLocationD), which is not
 * served: the SDK is absent on this machine, so it is never available.
 */
public final class ApproxLocationD {
    /** Whether the app holds the maker's approximate-location permission. */
    public static volatile boolean approxPermission;

    private ApproxLocationD() {
    }

    public static boolean isAvailable() {
        return false;
    }
}
