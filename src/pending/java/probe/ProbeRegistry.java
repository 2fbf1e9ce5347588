package probe;

import app.cache.CacheItem;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import queue.RequestQueue;

/**
 * HTTP HEAD 探测与并发调度的聚合注册表。
 * <p>职责：
 * - 管理一个 {@link ScheduledExecutorService} 来调 timeout
 * - 管理一个 {@link RequestQueue} 全局队列单例
 */
public final class ProbeRegistry {

    /** 单次探测的结果载体，配合 CountDownLatch 同步等待使用。 */
    public static final class ResultHolder { public CacheItem result; }

    /** 探测回调接口。 */
    public interface ResultCallback {
        void onResult(CacheItem result);
    }

    /** 单次 probe 批次的进度状态。 */
    public static final class ProbeState {
        /**
         * total, completed and finished are only changed while synchronized on the ProbeState
         * instance.
         */
        public int total = 0;
        public int completed = 0;
        public boolean finished = false;
    }

    /** 全局 timeout 调度器。 */
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /** 全局请求队列单例。 */
    public static final RequestQueue<CacheItem> requestQueue = new RequestQueue<>();
}
