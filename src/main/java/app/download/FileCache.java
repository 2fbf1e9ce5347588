package app.download;

import android.text.TextUtils;

import threading.AppContext;

import location.SdkServices;

import prefs.CommonPrefs;

import app.thread.HandlerWrapper;

import prefs.PrefStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base class for files that are downloaded into a cache directory.
 *
 * <p>On construction, files in the cache directory that are older than 30 days are deleted.
 * ETags of downloaded files are stored under keys prefixed with {@link #cacheName}; a file whose age
 * is below {@link #maxAgeHours} and that has a stored ETag is not downloaded again.</p>
 */
public abstract class FileCache {
    public final String cacheName;
    public final DownloadCallbacks callbackHolder;
    public File file;
    /**
     * Volatile because the flag is set on one thread and cleared by download callbacks on others.
     */
    public volatile boolean loading;
    /**
     * 0 disables reuse of cached files; every load goes to the network.
     */
    public int maxAgeHours;
    public final String cacheDir;
    public final HandlerWrapper store;

    public FileCache(AppContext appCtx, String theName, String dir) {
        maxAgeHours = 0;
        cacheName = theName;
        cacheDir = dir;
        if (!TextUtils.isEmpty(dir)) {
            File cacheDir2 = new File(dir);
            if (!cacheDir2.exists()) {
                cacheDir2.mkdirs();
            } else if (cacheDir2.exists()) {
                long ts = System.currentTimeMillis();
                if (cacheDir2.isFile()) {
                    // 2592000000 ms is 30 days (30 × 24 × 3600 × 1000).
                    if (cacheDir2.isFile() && ts - cacheDir2.lastModified() > 2592000000L) {
                        cacheDir2.delete();
                    }
                } else {
                    // Walks the tree breadth-first with a queue instead of recursion; directories
                    // themselves are kept even when emptied.
                    List<File> queue = new ArrayList<>();
                    queue.add(cacheDir2);
                    while (queue.size() > 0) {
                        File[] listFiles = queue.remove(0).listFiles();
                        // listFiles returns null on an I/O error or if the entry is not a
                        // directory, so such entries are skipped.
                        if (listFiles != null && listFiles.length > 0) {
                            for (File f : listFiles) {
                                if (f.isDirectory()) {
                                    queue.add(f);
                                } else if (f.isFile() && f.isFile() && ts - f.lastModified() > 2592000000L) {
                                    f.delete();
                                }
                            }
                        }
                    }
                }
            }
        }
        store = SdkServices.handlerFactory.createHandlerWrapper(appCtx);
        callbackHolder = new DownloadCallbacks();
    }

    public FileCache(String dir, int maxAge, AppContext appCtx) {
        // This constructor always uses the cache name "hot_area_v1", so ETag keys of all such
        // caches share that prefix.
        this(appCtx, "hot_area_v1", dir);
        maxAgeHours = maxAge;
    }

    public final boolean hasFile() {
        File fileGet = file;
        if (fileGet == null || !fileGet.exists()) {
            return false;
        }
        return true;
    }

    public final String getStoredEtag(String key) {
        return ((PrefStore) CommonPrefs.getCache()).getString(cacheName + key, "");
    }

    /**
     * Base URL that the cached files are requested from.
     */
    public abstract String getBaseDir();

    /**
     * The flag is true after a fresh download and false when an existing copy is reused.
     */
    public abstract void onFileReady(File f, boolean downloaded);
}
