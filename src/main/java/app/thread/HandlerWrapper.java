/*
 * Implements a TaskQueue on top of an Android Handler. Runnables and int-coded messages go to the
 * looper of a LooperScheduler, and LooperCallbackHandler delivers the messages to a
 * MessageCallback. Every operation first checks that the scheduler is present and not disposed, so
 * after dispose() posts and sends return false and removals do nothing. The handler is fixed in
 * the constructor, so a wrapper stays bound to one looper for its whole life.
 */
package app.thread;

import android.os.Looper;
import android.os.Message;

import threading.AppContext;
import threading.MessageCallback;
import threading.TaskQueue;

public final class HandlerWrapper implements TaskQueue {
    public final LooperCallbackHandler handler;
    public final AppContext scheduler;

    /**
     * The looper comes from a LooperScheduler when there is one. Any other scheduler, a null
     * scheduler or a null looper falls back to the main looper. For example, a null scheduler
     * still builds a main-looper handler, but the guard refuses every later call.
     */
    public HandlerWrapper(AppContext scheduler, MessageCallback callback) {
        this.scheduler = scheduler;
        Looper looper = null;
        if (scheduler instanceof LooperScheduler) {
            looper = ((LooperScheduler) scheduler).looper;
        }
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        handler = new LooperCallbackHandler(looper, callback);
    }

    public boolean post(Runnable runnable) {
        // Returns false both when the guard refuses and when Handler.post fails, so callers cannot
        // tell the two cases apart.
        if (scheduler != null && !scheduler.isDisposed()) {
            return handler.post(runnable);
        }

        return false;
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        if (scheduler != null && !scheduler.isDisposed()) {
            return handler.postDelayed(runnable, delayMillis);
        }

        return false;
    }

    public void removeCallbacks(Runnable runnable) {
        if (scheduler != null && !scheduler.isDisposed()) {
            handler.removeCallbacks(runnable);
        }
    }

    public void removeAllCallbacks() {
        // Passing null removes every pending runnable and message of this handler, whatever its
        // what code.
        if (scheduler != null && !scheduler.isDisposed()) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void removeMessages(int what) {
        if (scheduler != null && !scheduler.isDisposed()) {
            handler.removeMessages(what);
        }
    }

    public boolean sendMessageDelayed(int what, long delayMillis) {
        if (scheduler != null && !scheduler.isDisposed()) {
            // Message.obtain() reuses a pooled Message, so fields not set here, such as arg1, arg2
            // and obj, keep their reset values.
            Message msg = Message.obtain();
            msg.what = what;
            return handler.sendMessageDelayed(msg, delayMillis);
        }
        return false;
    }

    public boolean sendMessage(int what) {
        if (scheduler != null && !scheduler.isDisposed()) {
            Message msg = Message.obtain();
            msg.what = what;
            return handler.sendMessage(msg);
        }
        return false;
    }

    public boolean sendMessageWithArgs(int what, int arg1, int arg2) {
        if (scheduler != null && !scheduler.isDisposed()) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.arg1 = arg1;
            msg.arg2 = arg2;
            return handler.sendMessage(msg);
        }
        return false;
    }

    public boolean sendMessageWithObj(int what, Object obj) {
        if (scheduler != null && !scheduler.isDisposed()) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = obj;
            return handler.sendMessage(msg);
        }
        return false;
    }

    /**
     * Here obj comes before what, unlike in sendMessageWithObj, so argument order matters at call
     * sites.
     */
    public boolean sendMessageWithObjAndArgs(Object obj, int what, int arg1, int arg2) {
        if (scheduler != null && !scheduler.isDisposed()) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.arg1 = arg1;
            msg.arg2 = arg2;
            msg.obj = obj;
            return handler.sendMessage(msg);
        }
        return false;
    }

    public boolean sendMessageDelayedWithObj(final int what, final int arg1, long delayMillis, Object obj) {
        if (scheduler != null && !scheduler.isDisposed()) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.arg1 = arg1;
            // arg2 is always 0 here; only what, arg1 and obj carry caller values to the callback.
            msg.arg2 = 0;
            msg.obj = obj;
            return handler.sendMessageDelayed(msg, delayMillis);
        }
        return false;
    }

}
