package sysinfo;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads Android system properties for the status-bar code: the ROM's display id and whether it is a
 * Flyme build new enough (7 and later) to honour the standard light-status-bar flag.
 */
public final class AppGlobalState {
    private AppGlobalState() {
    }

    /** The value of a system property, or "" when it is unset or cannot be read. */
    public static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            return "";
        }
    }

    /** True on Flyme 7 and later (read from the display id, e.g. "Flyme 8.1.0.0A"). */
    public static boolean isNewFlyme() {
        String displayId = getSystemProperty("ro.build.display.id");
        Matcher matcher = Pattern.compile("flyme[^0-9]*([0-9]+)", Pattern.CASE_INSENSITIVE).matcher(displayId);
        return matcher.find() && Integer.parseInt(matcher.group(1)) >= 7;
    }
}
