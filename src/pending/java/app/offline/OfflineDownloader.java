/*
 * Schedules offline data downloads and upkeep of the local tables on a message queue that exists
 * only once startup has set scheduler. Numbered messages reach TaskEventHandler, which starts the
 * sync task, runs first or regular download checks, clears and prunes local tables, decays
 * frequencies, and adds or removes the config listener. Download checks are gated by isEnabled, by
 * the dispatcher's busy flag and by per-network quotas kept in StatsReporter. A peak window pushes
 * a check back by 10 s plus a random delay. A config change of event 4 pulls messages 1 and 5
 * forward, throttled to 10 s after lastCheckTime.
 */
package app.offline;

import android.os.SystemClock;
import app.location5.PeakTimesHelper;
import app.secure.prefs.StatsReporter;
import logging.Logger2;
import app.thread.HandlerWrapper;
import core.CoroutineLauncher;
import location.service.OfflineSyncTask;
import app.config2.ConfigHolder.ConfigProvider;
import config.JsonListener;
import runtime.RuntimeFlags;
import db.DbException;
import db.SqlDatabase;
import app.offlinelocation.OfflineLocationDatabase;
import app.compose.ConfigSource;
import settings.OfflineSettings;
import rtk.RtkConfigProvider;
import threading.AppContext;
import worker.MessageCallback;
import worker.TaskQueue;
import state.StateCallback;

import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

/**
 * 负责按设定的时段调度 Offline 离线数据的下载，以及本地表的清理、降频等任务。
 */
public final class OfflineDownloader {

    /**
     * Local master switch read by isEnabled; a null value disables everything.
     */
    public final OfflineSettings settings;
    /**
     * Supplies the remote enable flag, the download interval, the daily mobile cap, and the
     * first-download and clear switches.
     */
    public final ConfigSource networkState;
    /**
     * Loaded once at construction and may be null; the constructor logs it only when it or
     * randomTime is set.
     */
    public final int[][] peakTimes;
    /**
     * Bound passed to PeakTimesHelper.randomDelayMs, whose result is added to the 10 s base
     * delays.
     */
    public final int randomTime;
    /**
     * Starts the actual downloads, and its busy flag blocks new starts; it is built with
     * OfflinePauseTask as its callback.
     */
    public final PuzzleLayoutEditFragment dispatcher;

    /**
     * Elapsed-realtime milliseconds set by OfflineStartListener; the config listener ignores
     * changes within 10 s of it.
     */
    public long lastCheckTime;
    /**
     * Null until OfflineStartListener.onStarted creates it; the null checks and message posts are
     * done under the read lock.
     */
    public TaskQueue scheduler;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Object monitor = new Object();
    /**
     * Once true, OfflinePauseTask stops posting recheck messages.
     */
    public boolean closed;

    /**
     * Every case catches Throwable, so a failure in one task is only logged and later messages
     * still run.
     */
    public final class TaskEventHandler implements MessageCallback {

        /**
         * Context the handler was created with; it is released on message 4.
         */
        public final AppContext callback;

        public TaskEventHandler(AppContext callback) {
            this.callback = callback;
        }

        @Override
        public final void handleMessage(Object msg, int what, int arg1, int arg2) {
            // Message codes with no case are ignored.
            switch (what) {
                case 0: {
                    try {
                        if (isEnabled()) {
                            // Double-checked locking creates the shared OfflineSyncTask once; the
                            // class lock keeps two threads from both creating it.
                            if (OfflineSyncTask.instance == null) {
                                synchronized (OfflineSyncTask.class) {
                                    if (OfflineSyncTask.instance == null) {
                                        OfflineSyncTask.instance = new OfflineSyncTask();
                                    }
                                }
                            }
                            // Called on every message 0 while enabled, even when the instance
                            // already existed.
                            OfflineSyncTask.instance.start();
                        }
                    } catch (Throwable t) {
                        Logger2.warn("OfflineDownloader", t);
                    }
                }
                break;
                case 1: {
                    try {
                        startDownloadIfAllowed(OfflineDownloader.this);
                    } catch (Throwable t) {
                        Logger2.warn("OfflineDownloader", t);
                    }
                }
                break;
                case 2: {
                    try {
                        startPeakDownload(OfflineDownloader.this);
                    } catch (Throwable t) {
                        Logger2.warn("OfflineDownloader", t);
                    }
                }
                break;
                case 3: {
                    try {
                        // Returning here also skips the pruning and trimming below when offline is
                        // disabled.
                        if (!isEnabled()) {
                            return;
                        }
                        if (networkState.clearEnabled()) {
                            // Tables are cleared only when config allows it and StatsReporter
                            // reports the clear for this version as pending.
                            if (StatsReporter.isClearPending(networkState.clearVersion())) {
                                // 清空 CL、AP 表
                                OfflineLocationDatabase storage = OfflineLocationDatabase.getInstance();
                                SqlDatabase tableSts = storage.auxDb;
                                SqlDatabase tableCaches = storage.primaryDb;
                                try {
                                    // 使受检异常 DbException 可被捕获
                                    if (false) {
                                        throw (DbException) null;
                                    }
                                    tableCaches.delete("CL", null, null);
                                    tableCaches.delete("AP", null, null);
                                    tableSts.delete("CL", null, null);
                                    tableSts.delete("AP", null, null);
                                } catch (DbException e) {
                                    // A database error is treated as broken tables, so both table
                                    // sets are recreated rather than the deletes retried.
                                    storage.retryCreateLocationTables();
                                    storage.retryCreateStatisticsTables();
                                } catch (Throwable t) {
                                    // Other failures are only logged, and pruning still runs.
                                    Logger2.error("OfflineDatabase", Logger2.stackTraceOf(t));
                                }
                            }
                        }
                        // Runs whether or not a clear happened, as long as offline is enabled.
                        OfflineLocationDatabase.getInstance().pruneOldRecords();
                        OfflineLocationDatabase.getInstance().trimRecords();
                    } catch (Throwable t) {
                        Logger2.warn("OfflineDownloader", t);
                    }
                }
                break;
                case 4: {
                    try {
                        // Message 4 unregisters the config listener and also releases the
                        // handler's context; message 7 only unregisters.
                        ConfigProvider provider = CoroutineLauncher.services.configProvider();
                        ((RtkConfigProvider) provider).removeListener(listener);
                        AppContext callback = this.callback;
                        if (callback != null) {
                            callback.release();
                        }
                    } catch (Throwable t) {
                        Logger2.warn("OfflineDownloader", t);
                    }
                }
                break;
                case 5: {
                    try {
                        if (StatsReporter.isDecayDue() && isEnabled()) {
                            OfflineLocationDatabase.getInstance().decayFrequencies();
                        }
                    } catch (Throwable t) {
                        Logger2.warn("OfflineDownloader", t);
                    }
                }
                break;
                case 6: {
                    try {
                        // Registers the listener on the scheduler's context; it does nothing
                        // before the scheduler exists.
                        if (scheduler != null) {
                            ConfigProvider provider = CoroutineLauncher.services.configProvider();
                            ((RtkConfigProvider) provider).addListener(listener, ((HandlerWrapper) scheduler).context);
                        }
                    } catch (Throwable t) {
                        Logger2.warn("OfflineDownloader", t);
                    }
                }
                break;
                case 7: {
                    try {
                        ConfigProvider provider = CoroutineLauncher.services.configProvider();
                        ((RtkConfigProvider) provider).removeListener(listener);
                    } catch (Throwable t) {
                        Logger2.warn("OfflineDownloader", t);
                    }
                }
                break;
            }
        }
    }

    /**
     * Subscribes only to event 4. Example: with lastCheckTime 5000, a change at 12000 gives 7000 <
     * 10000 and is ignored, while one at 15000 reschedules at once.
     */
    public final JsonListener listener = new JsonListener() {
        @Override
        public final void onConfigChanged(JSONObject oldConfig, long interestedEvent) {
            if (interestedEvent == 4L) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastCheckTime >= 10000L) {
                    rescheduleDownload(OfflineDownloader.this, 0L);
                }
            }
        }
        @Override
        public final long eventMask() {
            return 4L;
        }
    };

    public OfflineDownloader(OfflineSettings bts, StateCallback following) {
        this.settings = bts;
        this.networkState = following;
        // 加载高峰时段
        peakTimes = PeakTimesHelper.loadPeakTimes("offline_peaktime_key");
        randomTime = PeakTimesHelper.getIntSetting("offline_randomtime_key");
        if (peakTimes != null || randomTime != 0) {
            Logger2.info("OfflineDownloader", "offline peaktime:" + Arrays.deepToString(peakTimes) + ",random" + randomTime);
        }
        OfflinePauseTask clock = new OfflinePauseTask(this);
        dispatcher = new PuzzleLayoutEditFragment(following, clock);
    }

    /**
     * Replaces any pending messages 1 and 5 with new ones after offset ms, so repeated calls do
     * not stack duplicates; it does nothing before the scheduler exists.
     */
    public static void rescheduleDownload(OfflineDownloader th, long offset) {
        ReentrantReadWriteLock lock = th.lock;
        lock.readLock().lock();
        try {
            if (th.scheduler != null) {
                ((HandlerWrapper) th.scheduler).removeMessages(1);
                ((HandlerWrapper) th.scheduler).sendMessageDelayed(1, offset);
                ((HandlerWrapper) th.scheduler).removeMessages(5);
                ((HandlerWrapper) th.scheduler).sendMessageDelayed(5, offset);
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * True only when both the local settings and the remote config enable offline; a null for
     * either gives false.
     */
    public final boolean isEnabled() {
        OfflineSettings bts = this.settings;
        if (bts != null && bts.enabled) {
            ConfigSource following = this.networkState;
            if (following != null && following.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles message 2. Inside a peak window it re-posts itself 10 s plus a random delay later;
     * otherwise it starts a regular download (type 1) when idle, enabled and allowed on the
     * current network.
     */
    public static void startPeakDownload(OfflineDownloader th) {
        long now = System.currentTimeMillis();
        if (PeakTimesHelper.isInPeakTime(now, th.peakTimes)) {
            ((HandlerWrapper) th.scheduler).removeMessages(2);
            ((HandlerWrapper) th.scheduler).sendMessageDelayed(2, 10000L + PeakTimesHelper.randomDelayMs(th.randomTime));
            Logger2.info("OfflineDownloader", "Offline 命中高峰时刻..");
            return;
        }
        int provider = ((RuntimeFlags) CoroutineLauncher.services.networkInfo()).networkType();
        // A download already running means no second start.
        if (th.dispatcher.busy) {
            return;
        }
        if (th.isEnabled() && th.canDownload(provider)) {
            th.dispatcher.startDownload((byte) 1, provider);
        }
    }

    /**
     * Network code 2 needs only the download interval to have elapsed. Code 1 also needs today's
     * mobile count below maxMobileDownloads. Any other code is refused.
     */
    public final boolean canDownload(int provider) {
        ConfigSource following = this.networkState;
        if (provider == 2) {
            return StatsReporter.isDownloadDue(following.downloadInterval());
        } else if (provider == 1) {
            boolean result = false;
            if (StatsReporter.isDownloadDue(following.downloadInterval())) {
                int max = following.maxMobileDownloads();
                try {
                    StatsReporter.ensureInit();
                    // -1 marks a value not yet loaded; it is read from prefs once and cached in
                    // the static field.
                    if (StatsReporter.lastDownloadDay == -1L) {
                        StatsReporter.lastDownloadDay = StatsReporter.prefs.getInt("last_download_time", 0);
                    }
                    // 跨天后重置当日下载计数
                    int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                    // A new day resets both counts to 0, saves them with the day, and allows the
                    // download without comparing to max. Example: stored day 40 and today 41 gives
                    // counts of 0 and the download is allowed.
                    if (today != StatsReporter.lastDownloadDay) {
                        StatsReporter.lastDownloadDay = today;
                        StatsReporter.downloadedCount = 0;
                        StatsReporter.mobileDownloadedCount = 0;
                        StatsReporter.prefs.putInt(today, "last_download_time");
                        StatsReporter.prefs.putInt(StatsReporter.downloadedCount, "downloaded_count");
                        StatsReporter.prefs.putInt(StatsReporter.mobileDownloadedCount, "nonwifi_downloaded_count");
                        StatsReporter.prefs.commit();
                        result = true;
                    } else {
                        if (StatsReporter.mobileDownloadedCount == -1) {
                            StatsReporter.mobileDownloadedCount = StatsReporter.prefs.getInt("nonwifi_downloaded_count", 0);
                        }
                        // On the same day with max 3, counts 0 to 2 are allowed and a count of 3
                        // is refused.
                        result = StatsReporter.mobileDownloadedCount < max;
                    }
                } catch (Throwable t) {
                    // Any failure reading or writing prefs refuses the download.
                    result = false;
                }
            }
            // 非WiFi下载被允许时上报一次
            if (result) {
                // Reported only on the code-1 path, because code-2 approvals return before
                // reaching it.
                StatsReporter.report(100052);
            }
            return result;
        }
        return false;
    }

    /**
     * Handles message 1. A peak window re-posts message 1 10 s plus a random delay later;
     * otherwise it tries a first download (type 0) and falls back to the quota check for a regular
     * one (type 1).
     */
    public static void startDownloadIfAllowed(OfflineDownloader th) {
        if (th.dispatcher.busy) {
            return;
        }
        if (!th.isEnabled()) {
            return;
        }
        // 当前网络类型
        int provider = ((RuntimeFlags) CoroutineLauncher.services.networkInfo()).networkType();
        // 高峰时段推迟到10秒+随机延迟之后
        long now = System.currentTimeMillis();
        if (PeakTimesHelper.isInPeakTime(now, th.peakTimes)) {
            ((HandlerWrapper) th.scheduler).removeMessages(1);
            ((HandlerWrapper) th.scheduler).sendMessageDelayed(1, 10000L + PeakTimesHelper.randomDelayMs(th.randomTime));
            Logger2.info("OfflineDownloader", "Offline 首次下载命中高峰时刻..");
            return;
        }
        boolean isAllowed;
        // A first download needs the config switch on and network code 2.
        if (!th.networkState.firstDownloadEnabled() || provider != 2) {
            isAllowed = false;
        } else {
            boolean downloadedBefore;
            try {
                StatsReporter.ensureInit();
                if (StatsReporter.firstDownloaded == -1) {
                    StatsReporter.firstDownloaded = StatsReporter.prefs.getInt("first_downloaded", 0);
                }
                downloadedBefore = StatsReporter.firstDownloaded == 1;
            } catch (Throwable t) {
                // If the flag cannot be read, a first download is assumed to have happened, so it
                // is not repeated.
                downloadedBefore = true;
            }
            isAllowed = !downloadedBefore;
        }
        // 首次下载
        if (isAllowed) {
            th.dispatcher.startDownload((byte) 0, provider);
        } else {
            if (th.canDownload(provider)) {
                th.dispatcher.startDownload((byte) 1, provider);
            }
        }
    }
}
