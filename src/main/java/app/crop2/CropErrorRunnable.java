/*
 * Passes a stored exception to a crop library callback when it runs, so the error report can run
 * on another thread, such as through a Handler.
 */
package app.crop2;

import com.isseiaoki.simplecropview.callback.Callback;

public final class CropErrorRunnable implements Runnable {
    public final Callback listener;
    public final Throwable error;

    public CropErrorRunnable(Callback cropErrorListener, Exception error) {
        this.listener = cropErrorListener;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.onError(this.error);
    }
}
