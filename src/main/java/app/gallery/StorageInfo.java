/*
 * Exposes a default mode of zero, set when the class first loads.
 */
package app.gallery;

import android.os.Environment;

public final class StorageInfo {
    public static final int defaultMode;

    static {
        defaultMode = 0;
        Environment.getExternalStorageDirectory().toString();
    }
}
