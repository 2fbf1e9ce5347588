/*
 * Drives batched uploads from a callback-owned queue on one handler thread and runs each upload on
 * a single background thread. A MSG_SCHEDULE checks the runtime level, the pending size and the
 * time since the last upload. It then takes a batch, starts an UploadTask and arms a MSG_UPLOAD
 * timeout. The task reports back through dispatchResult as success, failure or a limit with a
 * wait. Each outcome clears currentTask and leads to another attempt: at once after success, after
 * a delay otherwise. Once retryCount reaches three, scheduleNext stops posting attempts. init must
 * come first, and stop nulls handler under the write lock so later scheduling calls do nothing.
 */
package upload2;

import android.os.Looper;
import android.os.SystemClock;

import flags.RuntimeFlags;
import logging.Logger2;
import threading.AppContext;
import threading.MessageCallback;
import app.sdkinfo.SdkInfo;
import app.thread.HandlerWrapper;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class Scheduler {

    public HandlerWrapper handler;
    public UploadCallback uploader;
    /**
     * 0 before init, EXECUTE_STATE_READY after init and EXECUTE_STATE_CLOSE after stop; read and
     * written under lock.
     */
    public int state = 0;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    
    // 上传状态 - 在 handler 线程访问
    public UploadTask currentTask;
    /**
     * Set to 2, the value of EXECUTE_STATE_CLOSE, when the executor is created; release shuts the
     * executor down only in that state.
     */
    public int executorState = 0;
    public Executor executor;
    /**
     * Counts failed and timed-out uploads. scheduleNext posts no new attempt once it reaches
     * UPLOAD_RETRY_MAX_COUNT. Only a MSG_SCHEDULE with arg1 == 1 resets it.
     */
    public int retryCount;
    /**
     * elapsedRealtime of the last batch taken; a batch below the size limit waits until
     * getBaseDelay has passed since then.
     */
    public long lastUploadTime;
    /**
     * Set by pause; while true, MSG_SCHEDULE starts nothing and posts no follow-up.
     */
    public boolean paused;

    // Handler 消息代码
    private static final int MSG_SCHEDULE = 101;
    /**
     * Timeout message posted when a task starts; if it fires before a result arrives, the task is
     * cancelled and counted as a retry.
     */
    private static final int MSG_UPLOAD = 102;
    private static final int MSG_INIT = 105;
    private static final int MSG_RELEASE = 106;

    private static final int UPLOAD_RETRY_MAX_COUNT = 3;

    private static final int EXECUTE_STATE_READY = 1; // 就绪
    private static final int EXECUTE_STATE_CLOSE = 2; // 关闭

    public interface UploadCallback {
        int getPriority();
        void onExecutorCreated();
        long getRandomJitter();
        long getBaseDelay();
        boolean supportsType(int requiredLevel);
        long getPendingBytes();
        long getBatchSize(int level);
        long getLimitFor(int level);
        boolean isEmpty();
        void trimExpired();
        Object takeBatch(long limit);
        void recordOutcome(int requiredLevel, Object data);
        void commit();
        void requeue();
        void close();
        void prepare();
        void start();
        UploadResult uploadBatch(Object data);
        void markFailed(Object data);
    }

    /**
     * Requires a non-null context; uploader.start runs on the handler thread, directly when
     * already there or through MSG_INIT.
     */
    public final void init(UploadCallback uploader, final AppContext context) {
        if(context == null)
        {
            throw new RuntimeException("params not be null!");
        }
        Logger2.info("UploadController", "init, mapkey:".concat(SdkInfo.getCacheKey()));
        lock.writeLock().lock();
        try {
            // Repeated init calls return without effect and keep the first uploader.
            if (this.state != 0) return;
            this.uploader = uploader;

            // 创建 Handler
            final MessageCallback closure = new MessageCallback() {
                @Override
                public void onMessage(Object obj, int arg1, int arg2, int arg3) {
                    try {
                        // Any exception from a message falls back to scheduleNext, so the schedule
                        // loop keeps going.
                        handleMessage(Scheduler.this, arg1, arg2, arg3, obj);
                    } catch (Exception ex) {
                        scheduleNext();
                    }
                }
            };
            
            handler = new HandlerWrapper( context, closure);

            if (Looper.myLooper() == context.getLooper()) {
                this.uploader.start();
            } else {
                handler.sendMessage(MSG_INIT);
            }
            this.state = EXECUTE_STATE_READY;
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final void stop() {
        lock.writeLock().lock();
        try {
            if (state != EXECUTE_STATE_READY) return;
            this.state = EXECUTE_STATE_CLOSE;

            // Clears what the handler has pending before release runs directly or is queued as
            // MSG_RELEASE; nulling handler afterwards turns dispatchResult and scheduleNext into
            // no-ops.
            handler.removeAllCallbacks();
            if (Looper.myLooper() == handler.scheduler.getLooper()) {
                release();
            } else {
                handler.sendMessage(MSG_RELEASE);
            }
            handler = null;
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 将上传结果发送到 Handler 线程
     */
    public static void dispatchResult(Scheduler scheduler, UploadTask task, UploadResult result) {
        // Runs on the executor thread and holds the read lock so that stop cannot null handler
        // mid-send. Success posts 103, failure posts 104, and a limit posts 107 with the wait in
        // arg2.
        scheduler.lock.readLock().lock();
        try {
            // A null result or a null handler drops the outcome, and codes other than 1, 0 and -1
            // are ignored.
            if (scheduler.handler != null && result != null) {
                switch (result.code) {
                    case 1: // 成功
                        scheduler.handler.sendMessageWithObj(103, task);
                        break;
                    case 0: // 失败
                        scheduler.handler.sendMessageWithObj(104, task);
                        break;
                    case -1: // 上传受限
                        // 等待时间最长限制为一小时
                        final long maxPossibleResult = 3600000L;
                        // Example: a wait of 5000 passes through as 5000, while 7200000 becomes
                        // 3600000, so the value fits the int message argument.
                        long nextAvailabled = result.waitMillis>maxPossibleResult ? maxPossibleResult : (int)result.waitMillis;
                        scheduler.handler.sendMessageWithObjAndArgs(task, 107, result.code, (int)nextAvailabled);
                        break;
                }
            }
        } finally {
            scheduler.lock.readLock().unlock();
        }
    }

    /**
     * 集中消息处理
     */
    public static void handleMessage(Scheduler scheduler, int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case MSG_SCHEDULE:  // 定时调度：尝试启动上传
                if (arg1 == 1) {
                    // 限额等待结束，重置重试次数
                    scheduler.retryCount = 0;
                }
                if (scheduler.currentTask == null && !scheduler.paused) {
                    // Nothing starts while a task is running or the scheduler is paused; an empty
                    // queue, level 0 or an unsupported level only reschedules.
                    if (!scheduler.uploader.isEmpty()) {
                        scheduler.uploader.trimExpired();
                        
                        int currentLevel = RuntimeFlags.current().getLevel();
                        if (currentLevel != 0 && scheduler.uploader.supportsType(currentLevel)) {
                            long maxResourceAvailable = scheduler.uploader.getBatchSize(currentLevel);
                            if (maxResourceAvailable > 0) {
                                long pendingDataSize = scheduler.uploader.getPendingBytes();
                                if (pendingDataSize > 0) {
                                    long allowedBatchSize = scheduler.uploader.getLimitFor(currentLevel);
                                    // The batch limit is the smaller of getLimitFor and
                                    // getBatchSize. Example: limits of 500 and 300 with 200 bytes
                                    // pending give 300, so the batch waits unless getBaseDelay has
                                    // passed since lastUploadTime.
                                    allowedBatchSize = Math.min(allowedBatchSize, maxResourceAvailable);
                                    boolean canUpload = pendingDataSize >= allowedBatchSize
                                            || SystemClock.elapsedRealtime() - scheduler.lastUploadTime >= scheduler.uploader.getBaseDelay();
                                    
                                    if (canUpload) {
                                        Object dataBatch = scheduler.uploader.takeBatch(allowedBatchSize);
                                        // takeBatch may return null, and then the next attempt is
                                        // simply scheduled.
                                        if (dataBatch != null) {
                                            final long now = SystemClock.elapsedRealtime();
                                            scheduler.lastUploadTime = now;
                                            final int startingLevel = currentLevel;
                                            // The level is read again after takeBatch; if it
                                            // changed in between, the batch goes back through
                                            // requeue and the next attempt is scheduled.
                                            if (startingLevel == RuntimeFlags.current().getLevel()) {
                                                scheduler.lock.readLock().lock();
                                                try {
                                                    if (scheduler.handler != null) {
                                                        // The task is created only while handler is
                                                        // non-null, that is, before stop; the executor runs
                                                        // one thread with a queue of 1024.
                                                        scheduler.currentTask = new UploadTask(scheduler, scheduler.uploader, dataBatch, startingLevel);
                                                        if (scheduler.executor == null) {
                                                            scheduler.uploader.onExecutorCreated();
                                                            scheduler.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(1024), new UploadThreadFactory());
                                                            scheduler.executorState = 2;
                                                        }
                                                        scheduler.executor.execute(scheduler.currentTask);
                                                        // getPriority serves as the timeout delay for
                                                        // MSG_UPLOAD.
                                                        scheduler.handler.sendMessageDelayed(MSG_UPLOAD, scheduler.uploader.getPriority());
                                                    }
                                                } catch (Throwable error) {
                                                }
                                                scheduler.lock.readLock().unlock();
                                                // Returns without scheduleNext: the next attempt is
                                                // scheduled when the task's outcome or timeout is
                                                // handled.
                                                return;
                                            }
                                            scheduler.uploader.requeue();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    scheduler.scheduleNext();
                }
                break;

            case MSG_UPLOAD:  // 上传超时
                // currentTask is set whenever a MSG_UPLOAD is pending; setting cancelled stops the
                // task from dispatching a result that arrives later.
                final UploadTask timedOutTask = scheduler.currentTask;
                // recordOutcome and commit run for every finished task, timeouts included, before
                // the next attempt is scheduled.
                scheduler.uploader.recordOutcome(timedOutTask.requiredLevel, timedOutTask.data);
                timedOutTask.cancelled = true;
                scheduler.currentTask = null;
                scheduler.retryCount++;

                scheduler.uploader.commit();

                scheduler.scheduleNext();
                break;
                
            case 103:  // 上传成功
                final UploadTask successTask = (UploadTask) obj;
                // A result for any task other than currentTask, such as one that already timed
                // out, is ignored.
                if (successTask == scheduler.currentTask) {
                    scheduler.currentTask = null;
                    
                    // 取消超时消息
                    scheduler.lock.readLock().lock();
                    try {
                        if (scheduler.handler != null) {
                            scheduler.handler.removeMessages(MSG_UPLOAD);
                        }
                    } finally {
                        scheduler.lock.readLock().unlock();
                    }
           
                    scheduler.uploader.recordOutcome(successTask.requiredLevel, successTask.data);
                    scheduler.uploader.markFailed(successTask.data);

                    scheduler.uploader.commit();

                    // 继续尝试下一次上传
                    handleMessage(scheduler, MSG_SCHEDULE, 0, 0, null);
                }
                break;
                
            case 104:  // 上传失败/重试
                final UploadTask failedTask = (UploadTask) obj;
                if (failedTask == scheduler.currentTask) {
                    scheduler.uploader.recordOutcome(failedTask.requiredLevel, failedTask.data);
                    scheduler.currentTask = null;
                    scheduler.lock.readLock().lock();
                    try {
                        if (scheduler.handler != null) {
                            scheduler.handler.removeMessages(MSG_UPLOAD);
                        }
                    } finally {
                        scheduler.lock.readLock().unlock();
                    }
                    // Failures and timeouts both add to retryCount; at 3, scheduleNext stops
                    // posting attempts.
                    scheduler.retryCount++;

                    scheduler.uploader.commit();

                    scheduler.scheduleNext();
                }
                break;
                
            case 107:  // 上传被限额阻止
                 
                // 最小等待时间由 arg2 指定
                Logger2.info("UploadController", "collection upload limit："+arg1+","+arg2);
                // The limit case does not add to retryCount, and the rescheduled MSG_SCHEDULE
                // carries arg1 == 1, which resets it.
                final UploadTask blockedTask = (UploadTask) obj;
                if (blockedTask == scheduler.currentTask) {
                    scheduler.currentTask = null;
                    scheduler.lock.readLock().lock();
                    try {
                        if (scheduler.handler != null) {
                            scheduler.handler.removeMessages(MSG_UPLOAD);
                        }
                    } finally {
                        scheduler.lock.readLock().unlock();
                    }
                    // The wait is arg2 plus one second, so 5000 becomes 6000. It is rescheduled
                    // only when the resulting wait is positive.
                    int waitTime = arg2;
                    waitTime += 1000;  // 额外等待 1000 毫秒
                    if (waitTime > 0) {
                        scheduler.scheduleAfter(waitTime);
                    }
                }
                break;
                
            case MSG_INIT:
                // Runs uploader.start on the handler thread when init was called from another
                // thread.
                scheduler.uploader.start();
                break;
                
            case MSG_RELEASE:
                scheduler.release();
                break;
                
            default:
                break;
        }
    }

    /**
     * 上传任务 - 运行在 Executor 线程
     * 执行实际的上传，自动取消防护
     */
    public static final class UploadTask implements Runnable {
        
        // 指向所有者控制器
        public final WeakReference<Scheduler> controllerRef;
        
        // 上传回调
        public final WeakReference<UploadCallback> uploaderRef;
        
        public final Object data;
        
        /**
        上传所需的级别
        */
        public final int requiredLevel;
        
        // 取消标志 - 释放或超时时置为 true，阻止上传及结果分发
        public volatile boolean cancelled;

        /**
         * Holds the scheduler and uploader weakly; data and requiredLevel are fixed at creation.
         */
        public UploadTask(Scheduler controller, UploadCallback uploader, Object data, int requiredLevel) {
            this.controllerRef = new WeakReference<>(controller);
            this.uploaderRef = new WeakReference<>(uploader);
            this.data = data;
            this.requiredLevel = requiredLevel;
        }

        @Override
        public void run() {
            // 如果在队列等待时被取消，立即返回
            if (cancelled) {
                return;
            }

            // Weak references let the task quietly skip once its scheduler or uploader is gone.
            final Scheduler controller = controllerRef.get();
            final UploadCallback uploader = uploaderRef.get();
            if (controller == null || uploader == null) return;

            // 在上传前检查当前级别
            int currentLevel = RuntimeFlags.current().getLevel();
            // Example: a task built at level 2 while the level is now 1 reports SKIP, whose code 0
            // dispatchResult posts as a failure.
            if (currentLevel < requiredLevel) {
                // 级别已降到此上传所需级别以下 - 跳过它
                dispatchResult(controller, this, UploadResult.SKIP);
                return;
            }

            // -------- 实际的上传调用 --------
            UploadResult result = UploadResult.SKIP;
            try {
                result = uploader.uploadBatch(data);
            } catch (Throwable th) {
                // 防止未捕获的异常终止执行线程，按失败处理
                Logger2.warn("UploadController", th);
            }

            // 在分发结果前再次检查取消，以防在 uploadBatch 执行时被取消
            if (!cancelled) {
                dispatchResult(controller, this, result);
            }
        }
    }

    public final void scheduleNext() {
        lock.readLock().lock();
        try {
            if (handler != null) {
                uploader.prepare();
                int retries = retryCount;
                uploader.prepare();
                // Once retryCount reaches 3, no attempt is posted. A pending MSG_SCHEDULE is never
                // duplicated. The delay is getBaseDelay plus getRandomJitter.
                if (retries < UPLOAD_RETRY_MAX_COUNT) {
                    if (!handler.handler.hasMessages(MSG_SCHEDULE)) {
                        handler.sendMessageDelayedWithObj(
                            MSG_SCHEDULE,
                            0,
                            uploader.getBaseDelay() + uploader.getRandomJitter(),
                            null
                        );
                    }
                }
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Cancels any pending MSG_SCHEDULE; a task that is already running still completes and reports
     * its outcome.
     */
    public final void pause() {
        paused = true;
        lock.readLock().lock();
        try {
            if (handler != null) {
                handler.removeMessages(MSG_SCHEDULE);
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Replaces any pending MSG_SCHEDULE with one after delay that carries arg1 == 1, which resets
     * retryCount when it runs.
     */
    public final void scheduleAfter(long delay) {
        lock.readLock().lock();
        try {
            if (handler != null) {
                handler.removeMessages(MSG_SCHEDULE);
                handler.sendMessageDelayedWithObj(MSG_SCHEDULE, 1, delay, null); // arg1=1 表示限额后
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Runs on the handler thread, directly from stop or through MSG_RELEASE: closes the uploader,
     * marks the running task cancelled, and drops the executor, uploader and task.
     */
    public final void release() {
        uploader.close();

        if (currentTask != null) {
            currentTask.cancelled = true;
        }

        if (executorState == EXECUTE_STATE_CLOSE) {
            ((ExecutorService) executor).shutdown();
        }
        executor = null;
        uploader = null;
        currentTask = null;
    }
}
