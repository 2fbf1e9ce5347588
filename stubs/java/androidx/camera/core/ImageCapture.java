package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * STAND-IN for the device camera (CameraX is not served to this build): the still-capture use
 * case. takePicture writes a picture made from a small bitmap (mirrored when the metadata asks) as
 * JPEG into the output file and reports it to the callback on the given executor.
 */
public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    private final int captureMode;
    private final int flashMode;
    private final Size targetResolution;

    ImageCapture(int captureMode, int flashMode, Size targetResolution) {
        this.captureMode = captureMode;
        this.flashMode = flashMode;
        this.targetResolution = targetResolution;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        if (!bound) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ImageCaptureException.ERROR_CAMERA_CLOSED, "Not bound to a camera", null)));
            return;
        }
        boolean mirrored = options.metadata != null && options.metadata.isReversedHorizontal();
        Bitmap picture = StandInFrames.make(boundLensFacing, mirrored);
        if (targetResolution != null && targetResolution.getWidth() > 0 && targetResolution.getHeight() > 0
                && targetResolution.getWidth() < picture.getWidth()) {
            picture = Bitmap.createScaledBitmap(picture, targetResolution.getWidth(), targetResolution.getHeight(), true);
        }
        final Bitmap toSave = picture;
        executor.execute(() -> {
            File file = options.file;
            try (OutputStream out = new FileOutputStream(file)) {
                toSave.compress(Bitmap.CompressFormat.JPEG, 90, out);
                callback.onImageSaved(new OutputFileResults(Uri.fromFile(file)));
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(ImageCaptureException.ERROR_FILE_IO, e.getMessage(), e));
            }
        });
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Metadata {
        private boolean reversedHorizontal;

        public boolean isReversedHorizontal() {
            return reversedHorizontal;
        }

        public void setReversedHorizontal(boolean reversedHorizontal) {
            this.reversedHorizontal = reversedHorizontal;
        }
    }

    public static final class OutputFileOptions {
        final File file;
        final Metadata metadata;

        OutputFileOptions(File file, Metadata metadata) {
            this.file = file;
            this.metadata = metadata;
        }

        public static final class Builder {
            private final File file;
            private Metadata metadata;

            public Builder(File file) {
                this.file = file;
            }

            public Builder setMetadata(Metadata metadata) {
                this.metadata = metadata;
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file, metadata);
            }
        }
    }

    public static final class Builder {
        private int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;
        private int flashMode = FLASH_MODE_OFF;
        private Size targetResolution;

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(captureMode, flashMode, targetResolution);
        }
    }
}
