/*
 * The constructor registers a result listener on the preview capture state's listener list. For
 * every result, the listener takes resultLock and returns false. The constructor also reads the
 * flash-available characteristic.
 */
package app.listeners2;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;

/**
 * 在预览捕获结果的监听列表中登记一个监听器。
 */
public final class FlashCaptureListener {

    public final Object resultLock = new Object();
    public boolean flashAvailable;
    public final Object flashLock = new Object();

    public FlashCaptureListener(p_2 previewCaptureState, CameraCharacteristics cameraCharacteristics) {
        p_2.c_2 resultListener = new p_2.c_2() {
            @Override
            public final boolean a(TotalCaptureResult result) {
                synchronized (resultLock) {
                    return false;
                }
            }
        };
        Boolean flashInfo = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // get returns null when the characteristic is absent, and this check avoids unboxing a
        // null Boolean.
        if (flashInfo != null) {
            flashInfo.booleanValue();
        }
        new androidx.lifecycle.b0_2<>(Integer.valueOf(0));
        previewCaptureState.b.a.add(resultListener);
    }
}
