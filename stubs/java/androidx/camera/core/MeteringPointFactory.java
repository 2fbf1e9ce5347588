package androidx.camera.core;

/**
 * STAND-IN for the device camera (CameraX is not served to this build): turns view coordinates
 * into metering points relative to a view of the given size, mirrored for a front lens.
 */
public class MeteringPointFactory {
    private final float width;
    private final float height;
    private final boolean mirrored;

    public MeteringPointFactory(float width, float height, boolean mirrored) {
        this.width = width;
        this.height = height;
        this.mirrored = mirrored;
    }

    public final MeteringPoint createPoint(float x, float y) {
        float fx = width > 0 ? Math.max(0f, Math.min(1f, x / width)) : 0f;
        float fy = height > 0 ? Math.max(0f, Math.min(1f, y / height)) : 0f;
        return new MeteringPoint(mirrored ? 1f - fx : fx, fy);
    }
}
