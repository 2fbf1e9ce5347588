package platform.compat;

import android.os.Looper;

import threading.AppContext;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 职责：获取运行环境的 looper，以及获取信号处理执行器（单线程、队列上限 2048，丢弃策略为 DiscardOldest）。
 */
public final class SignalExecutor {

    public static volatile ThreadPoolExecutor executor;

    public static final Object LOCK = new Object();

    /**
     * 获取 looper。
     *
     * @param context  运行环境（null 安全）
     * @return looper，不可用时返回 null
     */
    public static Looper getLooper(AppContext context) {
        // getLooper is called twice; instanceof also rejects null.
        return context != null && context.getLooper() instanceof Looper ? context.getLooper() : null;
    }

    /**
     * 获取单例信号执行器。
     *
     * @return Executor 实例
     */
    public static Executor getExecutor() {
        if (executor == null) {
            synchronized (LOCK) {
                if (executor == null) {
                    // One thread runs tasks in order; with 2048 queued, a new task evicts the
                    // oldest waiting one instead of being rejected.
                    executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS
                            , new LinkedBlockingQueue(2048)
                            , new ThreadFactory() {
                        @Override
                        public final Thread newThread(Runnable runnable) {
                            // The thread is not a daemon and the pool never shuts down, so it
                            // lives for the process.
                            return new Thread(runnable, "SignalAync");
                        }
                    }, new ThreadPoolExecutor.DiscardOldestPolicy());
                }
            }
        }

        return executor;
    }
}
