package app.camera2;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;

/**
 * Works out the screen size and the camera preview size closest to it (in the camera's landscape
 * orientation), and applies that size, continuous focus and portrait display orientation to the
 * camera (used by CameraManager and CameraPreviewHandler).
 */
@SuppressWarnings("deprecation")
public final class CameraConfigManager {
    private static final String TAG = "CameraConfigManager";
    /** Preview sizes below this many pixels are never chosen. */
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;

    public final Context context;
    /** Screen size in pixels, portrait (x = width). */
    public Point screenResolution;
    /** Chosen preview size, landscape as the camera reports it (x = long side). */
    public Point cameraResolution;

    public CameraConfigManager(Context context) {
        this.context = context;
    }

    /** Reads the screen size and chooses the preview size; call once the camera is open. */
    public void initFromCameraParameters(Camera camera) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenResolution = size;
        Log.i(TAG, "Screen resolution: " + screenResolution);
        // The camera reports landscape sizes, so the screen is compared with its sides swapped.
        Point screenForCamera = new Point(Math.max(size.x, size.y), Math.min(size.x, size.y));
        cameraResolution = findBestPreviewSize(camera.getParameters(), screenForCamera);
        Log.i(TAG, "Camera resolution: " + cameraResolution);
    }

    private Point findBestPreviewSize(Camera.Parameters parameters, Point screen) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size fallback = parameters.getPreviewSize();
        if (sizes == null || sizes.isEmpty()) {
            return new Point(fallback.width, fallback.height);
        }
        double screenRatio = (double) screen.x / screen.y;
        Camera.Size best = null;
        double bestRatioDiff = Double.MAX_VALUE;
        for (Camera.Size candidate : sizes) {
            if (candidate.width * candidate.height < MIN_PREVIEW_PIXELS) continue;
            if (candidate.width == screen.x && candidate.height == screen.y) {
                return new Point(candidate.width, candidate.height);
            }
            double ratioDiff = Math.abs((double) candidate.width / candidate.height - screenRatio);
            // Closest aspect ratio first, then the larger size.
            if (best == null || ratioDiff < bestRatioDiff - 0.01
                    || (Math.abs(ratioDiff - bestRatioDiff) <= 0.01 && candidate.width * candidate.height > best.width * best.height)) {
                best = candidate;
                bestRatioDiff = ratioDiff;
            }
        }
        if (best == null) best = fallback;
        return new Point(best.width, best.height);
    }

    /** Applies the chosen preview size, continuous focus when offered, and portrait orientation. */
    public void setDesiredCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            Log.w(TAG, "Device error: no camera parameters are available. Proceeding without configuration.");
            return;
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null) {
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        if (cameraResolution != null) {
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        }
        camera.setParameters(parameters);
        camera.setDisplayOrientation(90);
    }
}
