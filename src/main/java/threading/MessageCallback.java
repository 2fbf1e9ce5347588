package threading;

/**
 * Receives the messages a location-stack handler (app.thread.LooperCallbackHandler) takes off its
 * looper: the message's obj, what, arg1 and arg2.
 */
public interface MessageCallback {
    void onMessage(Object obj, int what, int arg1, int arg2);
}
