/*
 * Android Handler bound to a given looper that unpacks each delivered Message into a
 * MessageCallback call.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import threading.MessageCallback;

public final class LooperCallbackHandler extends Handler {
    public final MessageCallback callback;

    public LooperCallbackHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // With no callback, messages are consumed silently. Arguments go out in the order obj,
        // what, arg1, arg2, and posted runnables run directly without reaching this method.
        if (callback != null) {
            callback.onMessage(msg.obj, msg.what, msg.arg1, msg.arg2);
        }
    }
}
