package storage;

import android.content.Context;

import java.io.File;

/**
 * The app's own download folder as a path: the app-specific external files dir, or the internal
 * files dir when external storage is not available. Needs no storage permission.
 */
public final class StorageHelper {
    private StorageHelper() {
    }

    public static String getDownloadRoot(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
