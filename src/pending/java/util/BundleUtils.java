package util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Reads the extras a screen was started with (ActivityNavigator puts the caller's bundle into the intent's extras). */
public final class BundleUtils {

    private BundleUtils() {
    }

    /** The String extra under key, or null when the activity has no intent, no extras or no such value. */
    public static String getString(Activity activity, String key) {
        if (activity == null) {
            return null;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return null;
        }
        Bundle extras = intent.getExtras();
        return extras != null ? extras.getString(key) : null;
    }
}
