package app.camera2;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Keeps an open camera focusing: after each autofocus pass another one is started two seconds
 * later, until stop(). Only for cameras in FOCUS_MODE_AUTO (continuous modes focus by themselves).
 */
@SuppressWarnings("deprecation")
public final class AutoFocusManager implements Camera.AutoFocusCallback {
    private static final String TAG = "AutoFocusManager";
    private static final long INTERVAL_MS = 2000L;

    private final Camera camera;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable focusTask = this::focus;
    private boolean stopped = true;

    public AutoFocusManager(Camera camera) {
        this.camera = camera;
    }

    public synchronized void start() {
        stopped = false;
        focus();
    }

    public synchronized void stop() {
        stopped = true;
        handler.removeCallbacks(focusTask);
        try {
            camera.cancelAutoFocus();
        } catch (RuntimeException e) {
            Log.w(TAG, "cancelAutoFocus failed", e);
        }
    }

    private synchronized void focus() {
        if (stopped) return;
        try {
            camera.autoFocus(this);
        } catch (RuntimeException e) {
            Log.w(TAG, "autoFocus failed", e);
            handler.postDelayed(focusTask, INTERVAL_MS);
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        if (!stopped) handler.postDelayed(focusTask, INTERVAL_MS);
    }
}
