/*
 * Click listener with two actions on the camera activity. Mode 0 switches the focus icon between
 * two images, records the state in its Integer tag, and sends either 0 or the stored focusPosition
 * to CameraController.updateFocus. Any other mode raises the progress bar by one.
 */
package app.camera.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.globals.AppGlobals;
import com.milaren.asp.R;
import com.milaren.asp.ui.pat.BasePatFilterActivity;
import app.camera.CameraController;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler implements View.OnClickListener {
    public final int mode;

    public final BasePatFilterActivity activity;

    public ViewClickHandler(BasePatFilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int focusPosition;

        int mode2 = this.mode;
        BasePatFilterActivity activity = this.activity;
        switch (mode2) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNull(activity.renderer);
                // The branch follows the global AppGlobals.mode, not the icon's tag. Any non-zero
                // mode sets tag 0 and focus 0; mode 0 sets tag 1 and restores the activity's
                // focusPosition.
                if (AppGlobals.mode != 0) {
                    ImageView mFilterDragLayout = activity.focusToggleIcon;
                    Intrinsics.checkNotNull(mFilterDragLayout);
                    mFilterDragLayout.setImageResource(R.mipmap.ic_photo_top_buffing_d);
                    View mFilterDragLayout2 = activity.focusToggleIcon;
                    Intrinsics.checkNotNull(mFilterDragLayout2);
                    focusPosition = 0;
                    // An Integer tag. ActionRunnable's default branch compares its toString() with
                    // "1", so only the else branch below lets that runnable re-apply focus.
                    mFilterDragLayout2.setTag(0);
                    Intrinsics.checkNotNull(activity.renderer);
                } else {
                    ImageView mFilterDragLayout = activity.focusToggleIcon;
                    Intrinsics.checkNotNull(mFilterDragLayout);
                    mFilterDragLayout.setImageResource(R.mipmap.ic_photo_top_buffing_n);
                    View mFilterDragLayout2 = activity.focusToggleIcon;
                    Intrinsics.checkNotNull(mFilterDragLayout2);
                    mFilterDragLayout2.setTag(1);
                    Intrinsics.checkNotNull(activity.renderer);
                    // A stored focusPosition of 40, for example, is sent as 40, while the other
                    // branch always sends 0.
                    focusPosition = activity.focusPosition;
                }

                // Both branches end in this one updateFocus call.
                CameraController.updateFocus(focusPosition);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProgressBar progressBar = activity.progressBar;
                Intrinsics.checkNotNull(progressBar);
                ProgressBar currentBar = activity.progressBar;
                Intrinsics.checkNotNull(currentBar);
                // Only progressBar changes here, clamped at its max; focusMirrorBar is left as it
                // was.
                progressBar.setProgress(currentBar.getProgress() + 1);
                break;
        }
    }
}
