/*
 * Brings up the downloader when its worker context starts: it creates the scheduler, wakes a
 * waiting thread and queues the first sync, decay, download and cleanup messages.
 */
package app.offline;

import android.os.SystemClock;
import app.location5.PeakTimesHelper;
import app.thread.HandlerWrapper;
import core.CoroutineLauncher;
import rtk.RtkConfigProvider;
import threading.AppContext;
import worker.StartCallback;

public final class OfflineStartListener implements StartCallback {
    public final OfflineDownloader downloader;

    public OfflineStartListener(OfflineDownloader downloader) {
        this.downloader = downloader;
    }

    /**
     * scheduler is assigned before the read lock is taken, and lastCheckTime starts the 10 s
     * throttle on config changes. The sync start (0) and first download check (1) come at 10 s
     * plus a random delay, decay (5) at 60 s and table cleanup (3) at 15 s. Each message is
     * removed before it is posted, so a repeated start does not queue duplicates.
     */
    @Override
    public final void onStarted(AppContext c) {
        // 创建消息调度器，消息由 TaskEventHandler 处理
        downloader.scheduler = new HandlerWrapper(c, downloader.new TaskEventHandler(c));
        // 唤醒等待调度器的线程
        synchronized (downloader.monitor) {
            downloader.monitor.notify();
        }
        // 记录启动时间
        downloader.lastCheckTime = SystemClock.elapsedRealtime();
        downloader.lock.readLock().lock();
        try {
            if (downloader.scheduler != null) {
                // 注册配置变更监听
                ((RtkConfigProvider) CoroutineLauncher.services.configProvider()).addListener(downloader.listener, ((HandlerWrapper) downloader.scheduler).context);
                // 安排消息0
                ((HandlerWrapper) downloader.scheduler).removeMessages(0);
                ((HandlerWrapper) downloader.scheduler).sendMessageDelayed(0, (long)10 * 1000 + PeakTimesHelper.randomDelayMs(downloader.randomTime));
                // 安排热度库降频
                ((HandlerWrapper) downloader.scheduler).removeMessages(5);
                ((HandlerWrapper) downloader.scheduler).sendMessageDelayed(5, 60 * 1000);
                // 安排首次下载检查
                ((HandlerWrapper) downloader.scheduler).removeMessages(1);
                ((HandlerWrapper) downloader.scheduler).sendMessageDelayed(1, (long)10 * 1000 + PeakTimesHelper.randomDelayMs(downloader.randomTime));
                // 安排本地表清理
                ((HandlerWrapper) downloader.scheduler).removeMessages(3);
                ((HandlerWrapper) downloader.scheduler).sendMessageDelayed(3, 15 * 1000);
            }
        } finally {
            downloader.lock.readLock().unlock();
        }
    }
}
