/*
 * Sets up zoom state for a camera session. It reads the maximum digital zoom from the camera
 * characteristics and initializes a ZoomRatioState with it. It publishes a ZoomSnapshot of those
 * values and registers a capture-result listener on the session.
 */
package app.listeners2;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;

import zoom.ZoomSnapshot;

public final class ZoomController {
    public final CameraControls session;
    public final Object callbackLock = new Object();
    public final Object stateLock = new Object();
    public final androidx.lifecycle.b0_2<Object> zoomRatio;

    public final ZoomRatioState zoomState;
    public boolean released = false;

    public ZoomController(CameraControls session,
            CameraCharacteristics cameraCharacteristics) {
        this.session = session;
        float maxZoomRatio;
        Float maxDigitalZoom = cameraCharacteristics.get(
                CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // Falling back to 1.0 when the value is absent keeps initZoom from throwing, since
        // initZoom rejects a maximum below 1.0.
        if (maxDigitalZoom == null) {
            maxDigitalZoom = 1.0f;
        }
        maxZoomRatio = maxDigitalZoom;
        // 设置初始值
        zoomState = new ZoomRatioState(maxZoomRatio);
        zoomState.initZoom();//更新zoom状态

        // 注册回调
        CameraControls.ResultListener callback = new CameraControls.ResultListener() {
            @Override
            public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
                synchronized (callbackLock) {
                    // The listener holds callbackLock while returning, and it returns false for
                    // every result.
                    return false;
                }
            }
        };
        // The snapshot is built after initZoom, so it starts at a current zoom of 1.0 with the
        // device maximum.
        zoomRatio = new androidx.lifecycle.b0_2<>(
                new ZoomSnapshot(
                        zoomState.currentZoom,
                        zoomState.maxZoomRatio,
                        1.0f,
                        zoomState.linearZoom));
        session.sessionCallback.listeners.add(callback);
    }

}
