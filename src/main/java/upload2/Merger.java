/*
 * Buffers items on one handler thread and hands them to a callback in batches. A flush happens
 * when the summed sizes reach getMaxSize, or when a delayed flush message fires after getMaxDelay.
 * start creates the handler and must come before add; stop flushes what remains and calls onStop.
 * add routes each item to the handler thread, appending directly when it is already on it. A
 * read-write lock guards handler and state, so stop and add do not interleave.
 */
package upload2;

import android.os.Looper;

import threading.AppContext;
import threading.MessageCallback;
import app.thread.HandlerWrapper;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 消息合并缓冲器
 * 
 * 将多个小消息合并成批量消息，减少传输次数
 * 停止后添加的消息会被丢弃
 * 
 * @param <Item> 消息类型，必须实现 getSize() 方法
 */
public final class Merger<Item extends Merger.WeightProvider> {

    /**
     * 缓冲器回调接口
     */
    public interface BufferCallback<Item extends WeightProvider> {
        /**
         * 返回缓冲区最大大小，达到后立即刷新
         */
        long getMaxSize();

        /**
         * 返回最大延迟时间，超过后刷新
         */
        long getMaxDelay();

        /**
         * Called with the byte total at each flush; returning false drops the batch, because the
         * items are cleared either way.
         */
        boolean shouldDeliver(long currentSize);

        /**
         * 缓冲器启动时触发
         */
        void onStart();

        /**
         * 刷新缓冲区时触发
         * @param messages 要发送的消息列表
         */
        void onBatch(ArrayList<Item> messages);

        /**
         * 缓冲器停止时触发
         */
        void onStop();
    }

    /**
     * Codes passed as arg1 to the closure built in start: append one item, delayed flush, final
     * flush with stop, and start notification.
     */
    private static final int MESSAGE_WHAT_ADD = 1;
    private static final int MESSAGE_WHAT_LET = 2;
    private static final int MESSAGE_WHAT_END = 3;
    private static final int MESSAGE_WHAT_READY = 4;
    private static final int STATE_READY = 1; // 就绪
    private static final int STATE_CLOSE = 2; // 关闭
    public HandlerWrapper handler;
    public BufferCallback<Item> listener;

    /**
     * 0 before start, STATE_READY after start and STATE_CLOSE after stop, so neither start nor
     * stop acts twice.
     */
    public int state = 0;
    public final ArrayList<Item> items = new ArrayList<Item>();
    public long pendingBytes;
    public boolean flushScheduled;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 启动缓冲器
     *
     * @param callback 缓冲器回调
     * @param context 消息处理所在的线程上下文
     */
    public final void start( BufferCallback<Item> callback, final AppContext context ) {
        if(context == null)
        {
            throw new RuntimeException("business 和 looper 都不能为 null");
        }
        lock.writeLock().lock();
        try {
            // A second start, or a start after stop, returns without effect and keeps the first
            // callback.
            if (state != 0) return;
            this.listener = callback;

            final MessageCallback closure = new MessageCallback() {
                @Override
                public void onMessage(Object obj, int arg1, int arg2, int arg3) {
                    try {
                        switch (arg1) {
                            case MESSAGE_WHAT_ADD:
                                append((Item) obj);
                                break;
                            case MESSAGE_WHAT_LET:
                                flush();
                                break;
                            case MESSAGE_WHAT_END:
                                flush();
                                listener.onStop();
                                listener = null;
                                break;
                            case MESSAGE_WHAT_READY:
                                listener.onStart();
                                break;
                            default:
                                break;
                        }
                    } catch (Exception ex) {
                        // 忽略异常
                    }
                }
            };
            
            handler = new HandlerWrapper( context, closure);
            // On the handler's own thread onStart runs at once; otherwise it is posted as
            // MESSAGE_WHAT_READY.
            if (Looper.myLooper() == context.getLooper()) {
                listener.onStart();
            } else {
                handler.sendMessage(MESSAGE_WHAT_READY);
            }
            this.state = STATE_READY;
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 停止缓冲器
     */
    public final void stop() {
        // Only a READY buffer can be stopped. The pending delayed flush is cancelled, the remaining
        // items are flushed and onStop is called. Nulling handler under the write lock makes later add()
        // calls drop their messages.
        lock.writeLock().lock();
        try {
            if (state != STATE_READY) return;
            this.state = STATE_CLOSE;

            handler.removeMessages(MESSAGE_WHAT_LET);
            if (Looper.myLooper() == handler.scheduler.getLooper()) {
                flush();
                listener.onStop();
                listener = null;
            } else {
                handler.sendMessage(MESSAGE_WHAT_END);
            }
            handler = null;
        } finally {
            lock.writeLock().unlock();
        }
    }


    /**
     * 添加消息到缓冲区
     */
    public final void add(Item message) {
        lock.readLock().lock();
        try {
            if (this.handler != null) {
                // Appending inline on the handler thread avoids a message round trip; other
                // threads post the item as MESSAGE_WHAT_ADD.
                if (Looper.myLooper() == this.handler.scheduler.getLooper()) {
                    append(message);
                } else {
                    this.handler.sendMessageWithObj(MESSAGE_WHAT_ADD, message);
                }
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 添加消息到缓冲区（必须在 handler 线程调用）
     * 检查大小和延迟阈值，可能触发立即刷新
     */
    public final void append(Item message) {

        items.add(message);
        pendingBytes += message.getSize();

        // 检查是否立即刷新
        if (pendingBytes >= listener.getMaxSize()) {
            lock.readLock().lock();
            try {
                if (handler != null) {
                    handler.removeMessages(MESSAGE_WHAT_LET);
                }
            } finally {
                lock.readLock().unlock();
            }
            flush();
        } else if (!flushScheduled) {
            // 注册延迟发送回调
            lock.readLock().lock();
            try {
                if (handler != null) {
                    handler.sendMessageDelayed(MESSAGE_WHAT_LET, listener.getMaxDelay());
                }
            } finally {
                lock.readLock().unlock();
            }
            // Set even when handler is null, so no further delayed flush is requested until the
            // next flush clears the flag.
            flushScheduled = true;
        }
    }

    /**
     * 刷新缓冲区，将所有消息通过回调发送
     * 必须在 handler 线程调用
     */
    public final void flush() {
        // Cleared first so that the next append schedules a new delayed flush.
        flushScheduled = false;
        
        if (listener.shouldDeliver(pendingBytes)) {
            listener.onBatch(items);
        }
        
        // onBatch receives the live list, which is cleared right after it returns, so a callback
        // that keeps the items must copy them.
        items.clear();
        pendingBytes = 0L;
    }

    public interface WeightProvider {
        /**
         * 获取数据大小
         */
        long getSize();
    }
}
