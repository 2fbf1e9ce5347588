/*
 * Lets any type exposing an arguments Bundle read string or int arguments without null checks: a
 * missing Bundle yields null or the caller's default, and a missing int key also yields the
 * default.
 */
package app.screen;

import android.os.Bundle;

public interface BundleHolder {
    Bundle getArguments();

    public final class BundleExtras {
        public static String getStringArg(BundleHolder bundleHolder, String key) {
            Bundle arguments = bundleHolder.getArguments();
            if (arguments == null) {
                return null;
            }
            return arguments.getString(key);
        }

        public static int getIntArg(BundleHolder bundleHolder, String key, int defaultValue) {
            Bundle arguments = bundleHolder.getArguments();
            return arguments == null ? defaultValue : arguments.getInt(key, defaultValue);
        }
    }
}
