/*
 * Turns the outcome of a FileCache download into cache state. It clears the cache's loading flag,
 * stores or clears the ETag under cacheName + dirName + fileName, the same key FileLoadTask reads,
 * and hands the file to onFileReady. It then logs the result.
 */
package app.download;

import prefs.CommonPrefs;
import prefs.PrefStore;

import app.download.DownloadCallbacks.ResultCallback;

import logging.Logger2;


/**
 * Handles the result of a {@link FileCache} download: stores the new {@code ETag}, hands the file
 * to the cache and logs the outcome.
 */
public final class FileDownloadCallback extends ResultCallback {
    public final FileCache fileCache;
    public final String dirName;
    public final String fileName;

    /**
     * DownloadTask reports a ResultCallback only through onStatus, so this method is left empty.
     */
    @Override
    public final void onError(int status, int statusCode, Throwable th) {
    }

    @Override
    public final void onStatus(int status, int statusCode, String etag, Throwable th) {
        FileCache fileCache = this.fileCache;
        int deleted = 0;
        // The flag is cleared first, so a new FileLoadTask for this cache can start even if the
        // steps below fail.
        fileCache.loading = false;
        // This checks the HTTP status rather than the task status, so a 304 is treated as not
        // modified even when no local file exists.
        if (statusCode == 304) {
            if (this.fileCache.hasFile()) {
                fileCache.onFileReady(fileCache.file, false);
            } else {
                // Without a local copy the stored ETag is cleared; the next request then sends no
                // If-None-Match header and fetches the full file.
                String k = dirName + fileName;
                PrefStore prefs = (PrefStore) CommonPrefs.getCache(); prefs.putString(fileCache.cacheName + k, ""); prefs.commit();
            }
        } else if (status == 1) {
            String k2 = dirName + fileName;
            PrefStore prefs = (PrefStore) CommonPrefs.getCache(); prefs.putString(fileCache.cacheName + k2, etag); prefs.commit();
            fileCache.onFileReady(fileCache.file, true);
        } else if (status == 3 && this.fileCache.hasFile()) {
            // a file of the wrong size that was written just now is discarded
            try {
                // Only a file modified within the last 5000 ms is deleted, so an older cached copy
                // is kept.
                if (System.currentTimeMillis() - this.fileCache.file.lastModified() < 5000) {
                    this.fileCache.file.delete();
                    deleted = 1;
                }
            } catch (Exception e) {
            }
        }
        // The log line has the form "file download : status,baseDir,statusCode,deleted".
        StringBuilder sb = new StringBuilder("file download : ").append(status).append(",");
        sb.append(this.fileCache.getBaseDir());
        sb.append(",");
        sb.append(statusCode);
        sb.append(",");
        sb.append(deleted);
        Logger2.debug("FileLoader", sb.toString());
        if (th != null) {
            Logger2.warn("FileLoader", th);
        }
    }

    public FileDownloadCallback(FileCache fileCache, String dirName, String fileName) {
        this.fileCache = fileCache;
        this.dirName = dirName;
        this.fileName = fileName;
    }
}
