package threading;

import android.os.Looper;

/**
 * A handle on the Looper of a thread that the location stack posts work and listener callbacks
 * to (app.thread.LooperScheduler is the implementation); dispose() quits that looper.
 */
public interface AppContext {
    Looper getLooper();

    boolean isDisposed();

    void dispose();
}
