/*
 * Camera image listener that keeps the newest frame in the activity's static latestImage and hands
 * it to a FrameTask on the background handler. acquireLatestImage drops older queued frames, so
 * only the freshest one goes on. A null result is logged and nothing is posted.
 */
package app.camera.filter;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Log;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import com.milaren.asp.ui.pat.BasePatFilterActivity.ImageAvailableNullMessage;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

public final class ImageAvailableHandler implements ImageReader.OnImageAvailableListener {
    public final BasePatFilterActivity activity;

    public ImageAvailableHandler(BasePatFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        BasePatFilterActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Log.i("onImageAvailable", "get pat frame");
        // Stored before onFrameAcquired() runs, so that callback sees the new frame, or null.
        BasePatFilterActivity.latestImage = reader.acquireLatestImage();
        activity.onFrameAcquired();
        Image image = BasePatFilterActivity.latestImage;
        if (image == null) {
            Logger2.logMessage(null, null, ImageAvailableNullMessage.INSTANCE, 3);
        } else {
            Handler handler = activity.backgroundHandler;
            // Before the background handler exists, the frame is closed without being processed.
            if (handler != null) {
                // FrameTask is an inner class of the activity and is created through this activity
                // instance; the image is left open for it.
                handler.post(activity.new FrameTask(image));
            } else {
                BasePatFilterActivity.latestImage = null;
                // ImageReader has a fixed number of buffers, so an image left open would stall
                // later acquireLatestImage calls.
                image.close();
            }
        }
    }
}
