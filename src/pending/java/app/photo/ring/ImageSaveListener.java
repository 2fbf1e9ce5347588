/*
 * Handles each frame from the capture ImageReader for Photo3DActivity. Unless the activity has no
 * retries left or a capture is already running, the frame goes into the shared static
 * BasePatFilterActivity.capturedImage, its size is logged and the first plane's bytes are copied
 * out. The image is then closed and two IO coroutines start: ProcessImageCoroutine with the byte
 * copy and its length, and RotateFlow for the activity. Nothing orders one of them after the
 * other.
 */
package app.photo.ring;

import android.media.Image;
import android.media.ImageReader;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import com.milaren.asp.ui.photo.ringthing.Photo3DActivity;

import java.nio.ByteBuffer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import logging.Logger2;

public final class ImageSaveListener implements ImageReader.OnImageAvailableListener {
    public final Photo3DActivity activity;


    @Override // android.media.ImageReader.OnImageAvailableListener
    public final void onImageAvailable(ImageReader reader) {
        Photo3DActivity photo3DActivity = this.activity;
        Logger2.logLazy(new Photo3DActivity.ImageListenerLog(photo3DActivity));
        // Frames are dropped when no retries remain or a capture is already running. The reader's
        // image is acquired and closed at once in that case.
        if (photo3DActivity.maxRetries <= 0 || photo3DActivity.captureInProgress) {
            Image dropped = reader.acquireNextImage();
            if (dropped != null) {
                dropped.close();
            }
            Logger2.logLazy(Photo3DActivity.TakePictureEndLog.INSTANCE);
            return;
        }
        // acquireNextImage returns null when the reader has no frame, so later steps check the
        // image for null.
        BasePatFilterActivity.capturedImage = reader.acquireNextImage();
        Image image = BasePatFilterActivity.capturedImage;
        Integer height = null;
        Integer width = image != null ? Integer.valueOf(image.getWidth()) : null;
        Image imageForHeight = BasePatFilterActivity.capturedImage;
        if (imageForHeight != null) {
            height = Integer.valueOf(imageForHeight.getHeight());
        }
        Logger2.log("size = " + width + '-' + height, "ImageSaver");
        Image imageForPlanes = BasePatFilterActivity.capturedImage;
        ByteBuffer buffer = null;
        Image.Plane[] planes = null;
        Image.Plane plane = null;
        // Only plane 0 is read.
        if (!(imageForPlanes == null || (planes = imageForPlanes.getPlanes()) == null)) {
            plane = planes[0];
        }
        if (plane != null) {
            buffer = plane.getBuffer();
        }
        Integer size = buffer != null ? Integer.valueOf(buffer.remaining()) : null;
        // The bytes are copied before close because a closed Image's plane buffers can no longer
        // be read.
        byte[] bytes = new byte[size.intValue()];
        buffer.get(bytes);
        Image imageToClose = BasePatFilterActivity.capturedImage;
        if (imageToClose != null) {
            imageToClose.close();
        }
        // Both launches use the default context and start mode; the copied array does not depend
        // on the closed image.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, 0, new Photo3DActivity.ProcessImageCoroutine(photo3DActivity, bytes, size, null), 3);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, 0, new Photo3DActivity.RotateFlow(photo3DActivity, null), 3);
    }

    public ImageSaveListener(Photo3DActivity photo3DActivity) {
        this.activity = photo3DActivity;
    }
}
