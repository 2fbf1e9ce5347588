/*
 * Loads one file of a FileCache under cacheDir/dirName/fileName, setting the cache's loading flag
 * so a second call is ignored while one is running. A fresh enough copy is reported at once.
 * Otherwise a conditional request is built and a DownloadTask is queued on LocationExecutor.
 * FileDownloadCallback clears the flag when the download ends.
 */
package app.download;

import android.text.TextUtils;

import app.listeners2.PathJoiner;

import app.location5.LocationExecutor;

import logging.Logger2;


import java.io.File;

/**
 * Loads one file of a {@link FileCache}. A cached copy that is younger than the cache's maximum age
 * and has a stored ETag is used directly; otherwise the file is requested with its ETag in
 * {@code If-None-Match} and downloaded by a {@link DownloadTask}.
 */
public final class FileLoadTask implements Runnable {
    public final FileCache fileCache;
    public final String dirName;
    public final String fileName;

    @Override
    public final void run() {
        FileCache fileCache = this.fileCache;
        String dirName = this.dirName;
        String fileName = this.fileName;
        // When a load is already in progress, run does nothing, and that call produces no
        // onFileReady.
        if (!fileCache.loading) {
            fileCache.loading = true;
            File dir = new File(PathJoiner.appendStrings(new StringBuilder(fileCache.cacheDir), "/", dirName));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The target file is stored on the cache object, where hasFile and
            // FileDownloadCallback read it.
            fileCache.file = new File(dir, fileName);
            // A maxAgeHours of 0 or less turns off this shortcut, so every call goes to the
            // network.
            if (fileCache.maxAgeHours > 0 && fileCache.hasFile()) {
                try {
                    long lastModified = fileCache.file.lastModified();
                    long maxAge = fileCache.maxAgeHours;
                    // whole hours left before the cached file expires
                    long hoursLeft = maxAge - (System.currentTimeMillis() - lastModified) / 3600000L;
                    // For example, with maxAgeHours 24 and a file 5.5 hours old, the integer
                    // division gives 5 and hoursLeft is 19, so the file is used as long as an ETag
                    // is stored.
                    if (hoursLeft > 0L && !TextUtils.isEmpty(fileCache.getStoredEtag(dirName + fileName))) {
                        Logger2.info("FileLoader", fileCache.cacheName + " is valid:" + hoursLeft);
                        // The flag must be reset here because no download, and so no
                        // FileDownloadCallback, follows this return.
                        fileCache.loading = false;
                        fileCache.onFileReady(fileCache.file, false);
                        return;
                    }
                } catch (Exception e) {
                }
            }
            HttpRequest req = new HttpRequest();
            // The URL is baseDir/fileName when dirName is empty and baseDir/dirName/fileName
            // otherwise.
            if (TextUtils.isEmpty(dirName)) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(fileCache.getBaseDir());
                req.url = PathJoiner.appendStrings(sb2, "/", fileName);
            } else {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(fileCache.getBaseDir());
                sb3.append("/");
                sb3.append(dirName);
                req.url = PathJoiner.appendStrings(sb3, "/", fileName);
            }
            req.putHeader("Referer", "www.amap.com");
            // putHeader ignores empty values, so for a missing file, or one with no stored ETag,
            // no If-None-Match is sent and the server returns the full body.
            if (!fileCache.hasFile()) {
                req.putHeader("If-None-Match", "");
            } else {
                req.putHeader("If-None-Match", fileCache.getStoredEtag(dirName + fileName));
            }
            DownloadCallbacks localDownloadCallbacks = fileCache.callbackHolder;
            String path = fileCache.file.getAbsolutePath();
            localDownloadCallbacks.getClass();
            // The download runs on another thread; loading stays true until
            // FileDownloadCallback.onStatus resets it.
            LocationExecutor.execute(new DownloadTask(localDownloadCallbacks, new FileDownloadCallback(fileCache, dirName, fileName), req, path));
        }
    }

    public FileLoadTask(FileCache fileCache, String dirName, String fileName) {
        this.fileCache = fileCache;
        this.dirName = dirName;
        this.fileName = fileName;
    }
}
