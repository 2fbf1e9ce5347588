/*
 * Loads a fence data file once a location is known, first from the local cache and then through a
 * download request. onLocation records the location, resolves fenceFile and posts loadTask to the
 * store handler at most once. loadTask loads the cached file through the subclass's load, then
 * posts a FileLoadTask for the same file name. onFileReady hands a newly downloaded file to load.
 */
package app.fence;

import com.amap.location.support.bean.location.AmapLocation;

import threading.AppContext;

import app.download.FileCache;
import app.download.FileLoadTask;

import app.thread.HandlerWrapper;

import logging.Logger2;

import app.sdkinfo.SdkInfo;

import android.text.TextUtils;

import java.io.File;

public abstract class FenceLoader extends FileCache {
    /**
     * Set when the download request is posted and not cleared here, so loadTask requests the
     * download at most once per instance.
     */
    public volatile boolean loading2;
    public volatile boolean scheduled;
    public File fenceFile;
    public volatile AmapLocation firstLocation;
    public final Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            Logger2.info("FenceLoader", "run task" + FenceLoader.this.cacheName);
            try {
                if (FenceLoader.this.firstLocation != null) {
                    FenceLoader fenceLoader = FenceLoader.this;
                    // The stored etag is keyed by the file name, with the version tag prefixed
                    // directly when subdirectories are enabled. If the etag is empty, the file on
                    // disk is not loaded.
                    boolean isEmpty = TextUtils.isEmpty(fenceLoader.getStoredEtag(fenceLoader.isSubDirEnabled() ? SdkInfo.getVersionTag().concat("fence.blds") : "fence.blds"));
                    File file = FenceLoader.this.fenceFile;
                    if (!(file == null || !file.exists() || isEmpty)) {
                        FenceLoader fenceLoader2 = FenceLoader.this;
                        fenceLoader2.load(fenceLoader2.fenceFile);
                    }
                    FenceLoader fenceLoader3 = FenceLoader.this;
                    // With subdirectories enabled, the download is requested only when the version
                    // tag is non-empty and not "0", because that tag names the subdirectory.
                    if ((!fenceLoader3.isSubDirEnabled() || !TextUtils.isEmpty(SdkInfo.getVersionTag()) && !"0".equals(SdkInfo.getVersionTag())) && !fenceLoader3.loading2) {
                        fenceLoader3.loading2 = true;
                        String subDir = fenceLoader3.isSubDirEnabled() ? SdkInfo.getVersionTag() : "";
                        synchronized (fenceLoader3) {
                            HandlerWrapper store = fenceLoader3.store;
                            if (store != null) {
                                store.post(new FileLoadTask(fenceLoader3, subDir, "fence.blds"));
                            }
                        }
                    }
                    return;
                }
                Logger2.warn("FenceLoader", "no first loc");
            } catch (Exception e) {
                Logger2.error("FenceLoader", e);
            }
        }
    };

    public abstract boolean isSubDirEnabled();

    public abstract void load(File file);

    public FenceLoader(String dir, int maxAge, AppContext appContext) {
        super(dir, maxAge, appContext);
    }

    public FenceLoader(AppContext appContext, String name, String dir) {
        super(appContext, name, dir);
    }

    @Override
    public final void onFileReady(File file, boolean downloaded) {
        // Files delivered without the downloaded flag are skipped here, because loadTask already
        // loads the cached copy.
        if (file != null && downloaded) {
            load(file);
        }
    }

    public final void onLocation(AmapLocation amapLocation) {
        synchronized (this) {
            this.firstLocation = amapLocation;
            // If subdirectories are enabled but the version tag is empty or "0", fenceFile stays
            // null and scheduled stays false, so a later location tries again.
            if (!this.scheduled && !TextUtils.isEmpty(getBaseDir())) {
                if (isSubDirEnabled()) {
                    if (!TextUtils.isEmpty(SdkInfo.getVersionTag()) && !"0".equals(SdkInfo.getVersionTag())) {
                        this.fenceFile = new File(this.cacheDir + "/" + SdkInfo.getVersionTag(), "fence.blds");
                    }
                } else {
                    this.fenceFile = new File(this.cacheDir, "fence.blds");
                }
                if (this.fenceFile != null) {
                    this.scheduled = true;
                    synchronized (this) {
                        // Removing before posting leaves a single pending loadTask on the handler.
                        this.store.removeCallbacks(this.loadTask);
                        this.store.post(this.loadTask);
                    }
                }
            }
        }
    }
}
