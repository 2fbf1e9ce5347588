package app.crop2;

import callback.CropErrorListener;

/**
 * Delivers a stored error to its listener, meant to be posted to the listener's thread.
 */
public final class CropErrorRunnable implements Runnable {
    public final CropErrorListener listener;
    public final Throwable error;

    public CropErrorRunnable(CropErrorListener cropErrorListener, Exception error) {
        this.listener = cropErrorListener;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.onError(this.error);
    }
}
