package androidx.camera.core;

/**
 * STAND-IN for the device camera (CameraX is not served to this build): the bound camera; it
 * tells the lens facing of its selector and takes focus requests.
 */
public interface Camera {
    int getLensFacing();

    /** The stand-in lens has a fixed focus, so a focus request changes nothing. */
    default CameraControl getCameraControl() {
        return action -> { };
    }
}
