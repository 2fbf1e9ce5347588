package vendor;

/**
 * Stand-in for a phone maker's approximate-location SDK (vendor.ApproxLocationA), which is not
 * served: the SDK is absent on this machine, so it is never available and init leaves it off.
 */
public final class ApproxLocationA {
    /** Whether the SDK's approximate location is switched on. */
    public static volatile boolean enabled;
    /** The accuracy (m) the SDK gives its approximate fixes. */
    public static volatile double accuracyMeters = 10000.0;

    private ApproxLocationA() {
    }

    public static boolean isAvailable() {
        return false;
    }

    public static void init() {
        enabled = isAvailable();
    }
}
