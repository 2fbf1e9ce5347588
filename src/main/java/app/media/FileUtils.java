/*
 * File helpers for deleting a file tree and checking whether a path exists. Loading the class also
 * makes sure AppConfig's singleton exists, creating it if needed, and requires that singleton to
 * supply an application context.
 */
package app.media;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.easy.core.AppConfig;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {
    public static final int defaultMode;

    static {
        defaultMode = 0;
        // Touches the storage and cache paths; the results are not kept.
        Environment.getExternalStorageDirectory().getPath();
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig appConfig = AppConfig.instance;
        Intrinsics.checkNotNull(appConfig);
        Context applicationContext = appConfig.getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The checkNotNullExpressionValue call above makes class loading fail if the application
        // context is null.
        applicationContext.getCacheDir().getPath();
    }

    public static void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            // Children are removed first, because File.delete only succeeds on a directory once it
            // is empty.
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File child : files) {
                        deleteRecursively(child);
                    }
                }
            }
            // Renames the file in its parent folder to the current time in milliseconds, then
            // deletes it under that new name. The results of both calls are ignored.
            File renamed = new File(file.getParent() + File.separator + System.currentTimeMillis());
            file.renameTo(renamed);
            renamed.delete();
        }
    }

    public static boolean fileExists(String path) {
        // A null or empty path returns false without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }
}
