package androidx.camera.core;

/**
 * STAND-IN for the device camera (CameraX is not served to this build): the preview use case. Its
 * SurfaceProvider receives one frame made from a small bitmap when both the provider is set and
 * the preview is bound.
 */
public final class Preview extends UseCase {
    /** Receives the preview's frames. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;

    Preview() {}

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        sendFrame();
    }

    @Override
    public void onBind(int lensFacing) {
        super.onBind(lensFacing);
        sendFrame();
    }

    private void sendFrame() {
        SurfaceProvider provider = surfaceProvider;
        if (provider != null && bound) {
            provider.onSurfaceRequested(new SurfaceRequest(
                    StandInFrames.make(boundLensFacing, boundLensFacing == CameraSelector.LENS_FACING_FRONT)));
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
