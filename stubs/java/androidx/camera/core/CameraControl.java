package androidx.camera.core;

/**
 * STAND-IN for the device camera (CameraX is not served to this build): controls of a bound
 * camera; only focus and metering requests.
 */
public interface CameraControl {
    void startFocusAndMetering(FocusMeteringAction action);
}
