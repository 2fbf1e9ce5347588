/*
 * Lets the download dispatcher request an immediate peak-aware download check by posting message 2
 * to the downloader's scheduler.
 */
package app.offline;

import app.thread.HandlerWrapper;
import worker.TaskQueue;

public final class OfflinePauseTask implements PuzzleLayoutEditFragment.Callback {
    public final OfflineDownloader downloader;

    public OfflinePauseTask(OfflineDownloader downloader) {
        this.downloader = downloader;
    }

    /**
     * Does nothing once closed or while scheduler is null; otherwise it drops any queued message 2
     * and posts one with no delay.
     */
    public final void onRecheck() {
        if (downloader.closed) {
            return;
        }
        downloader.lock.readLock().lock();
        try {
            TaskQueue scheduler = downloader.scheduler;
            if (scheduler != null) {
                ((HandlerWrapper) scheduler).removeMessages(2);
                ((HandlerWrapper) downloader.scheduler).sendMessage(2);
            }
        } finally {
            downloader.lock.readLock().unlock();
        }
    }
}
