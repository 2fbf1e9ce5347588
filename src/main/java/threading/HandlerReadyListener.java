package threading;

/**
 * Told, on the new thread, that an app.thread.CallbackHandlerThread's looper is prepared; gets the
 * scheduler for that looper.
 */
public interface HandlerReadyListener {
    void onHandlerReady(AppContext scheduler);
}
