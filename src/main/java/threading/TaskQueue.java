package threading;

/**
 * A handler on a scheduler's looper (app.thread.HandlerWrapper): posts runnables and sends
 * messages to it; every call is a no-op (false) once the scheduler is gone or disposed.
 */
public interface TaskQueue {
    boolean post(Runnable runnable);

    boolean postDelayed(Runnable runnable, long delayMillis);

    void removeCallbacks(Runnable runnable);

    void removeAllCallbacks();

    void removeMessages(int what);

    boolean sendMessageDelayed(int what, long delayMillis);

    boolean sendMessage(int what);

    boolean sendMessageWithArgs(int what, int arg1, int arg2);

    boolean sendMessageWithObj(int what, Object obj);

    boolean sendMessageWithObjAndArgs(Object obj, int what, int arg1, int arg2);

    boolean sendMessageDelayedWithObj(int what, int arg1, long delayMillis, Object obj);
}
