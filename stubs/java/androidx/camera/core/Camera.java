package androidx.camera.core;

/**
 * STAND-IN for the device camera (CameraX is not served to this build): the bound camera; it
 * tells only the lens facing of its selector.
 */
public interface Camera {
    int getLensFacing();
}
