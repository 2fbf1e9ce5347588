package androidx.camera.core;

import android.graphics.Bitmap;

/**
 * STAND-IN for the device camera (CameraX is not served to this build): instead of asking for a
 * Surface, the stand-in Preview hands its SurfaceProvider one still frame made from a small bitmap.
 */
public final class SurfaceRequest {
    private final Bitmap frame;

    SurfaceRequest(Bitmap frame) {
        this.frame = frame;
    }

    /** The frame to show. */
    public Bitmap getFrame() {
        return frame;
    }
}
