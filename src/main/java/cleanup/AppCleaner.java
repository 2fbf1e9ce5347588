package cleanup;

import android.content.Context;

import com.easy.core.AppConfig;
import com.milaren.asp.App;

import java.io.File;

import app.contest.ContestBridgeIntents;
import storage.StoragePaths;

/**
 * Clears what the app keeps only for the running session: the bitmaps handed between screens and
 * the files in its cache folders (cached and compressed pictures).
 */
public final class AppCleaner {
    private AppCleaner() {
    }

    public static void clearAll() {
        App.cacheBitmap = null;
        App.cacheSceneGraphOriginalBitmap = null;
        ContestBridgeIntents.bitmapCache.clear();
        Context context = AppConfig.Instance.getInstance().getApplication();
        if (context == null) {
            return;
        }
        deleteContents(new File(StoragePaths.cacheDir()));
        deleteContents(context.getCacheDir());
    }

    /** Deletes everything inside dir, keeping dir itself. */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
