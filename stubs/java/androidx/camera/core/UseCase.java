package androidx.camera.core;

/**
 * STAND-IN for the device camera (CameraX is not served to this build): base of the use cases a
 * ProcessCameraProvider binds; remembers the lens it was bound to.
 */
public abstract class UseCase {
    int boundLensFacing = CameraSelector.LENS_FACING_BACK;
    boolean bound;

    /** Called by the stand-in provider when it binds this use case. */
    public void onBind(int lensFacing) {
        boundLensFacing = lensFacing;
        bound = true;
    }

    /** Called by the stand-in provider when it unbinds this use case. */
    public void onUnbind() {
        bound = false;
    }
}
