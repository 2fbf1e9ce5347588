package storage;

import android.content.Context;

import java.io.File;

import com.easy.core.AppConfig;

/**
 * The app's cache folder as a path: the external cache dir, or the internal one when external
 * storage is not available (the same choice BitmapFileWriter makes for its files).
 */
public final class StoragePaths {
    private StoragePaths() {
    }

    public static String cacheDir() {
        Context context = AppConfig.instance.getApplication();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
