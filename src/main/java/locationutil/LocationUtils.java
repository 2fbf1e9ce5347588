package locationutil;

import android.location.Location;

import app.geo.LocationResult;
import locationfix.WrappedLocation;

/**
 * Checks and measures on the stack's fixes.
 */
public final class LocationUtils {
    private LocationUtils() {
    }

    /** A fix without error whose position is a real one (in range, not 0,0). */
    public static boolean isValidLocation(LocationResult location) {
        return location != null && location.errorCode == 0
                && Math.abs(location.latitude) <= 90.0 && Math.abs(location.longitude) <= 180.0
                && (location.latitude != 0.0 || location.longitude != 0.0);
    }

    public static boolean isValidFix(WrappedLocation location) {
        return isValidLocation(location);
    }

    /** Distance between the two fixes, m. */
    public static float distanceBetween(LocationResult a, LocationResult b) {
        float[] meters = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, meters);
        return meters[0];
    }
}
