/*
 * Runnable that makes the filter camera activity render a frame. Both modes end in renderFrame();
 * the non-zero branch first reads CameraCaptureCallback.defaultState and the static latestImage.
 */
package app.camera.filter;

import android.media.Image;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityActionRunnable implements Runnable {
    /**
     * 0 renders at once; any other value takes the default branch, which also ends in
     * renderFrame().
     */
    public final int mode;

    public final BasePatFilterActivity activity;

    public ActivityActionRunnable(BasePatFilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        BasePatFilterActivity activity = this.activity;
        switch (currentMode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.renderFrame();
                break;
            default:
                int state = CameraCaptureCallback.defaultState;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Image image = BasePatFilterActivity.latestImage;
                activity.renderFrame();
                break;
        }
    }
}
