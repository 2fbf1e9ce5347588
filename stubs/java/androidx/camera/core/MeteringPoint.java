package androidx.camera.core;

/**
 * STAND-IN for the device camera (CameraX is not served to this build): a point on the camera
 * frame for focus and metering, as fractions 0..1 of the frame's width and height.
 */
public class MeteringPoint {
    private final float x;
    private final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
