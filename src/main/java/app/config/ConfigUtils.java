package app.config;

import app.core.Md5Hash;

/**
 * App-wide defaults and the device id hash sent with account requests.
 */
public final class ConfigUtils {
    /** Colour a picker starts from when nothing was picked yet (white, as ColorPickerDialog's fallback). */
    public static final String DEFAULT_COLOR = "#FFFFFF";

    private ConfigUtils() {
    }

    /** MD5 of the device number as 32 lower-case hex digits; null for a null device number. */
    public static String hashDeviceNumber(String deviceNumber) {
        if (deviceNumber == null) {
            return null;
        }
        return Md5Hash.hashString(deviceNumber);
    }
}
