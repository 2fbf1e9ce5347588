/*
 * Receives callbacks from an image-processing listener and shows their effects on the photo adjust
 * screen. Index changes switch views on or off. A result Mat is fused with the view model's origin
 * Mat into its result Mat, which is then pushed back to the view model. A reset reports a feature
 * code. All three callbacks reach the binding and view model through the one activity held since
 * construction.
 */
package app.photo.adjust;

import android.view.View;
import app.blur.ImageProcessListener;
import com.fenvirex.rjopencvlibrary.RJOpenCV;
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import org.opencv.core.Mat;

public final class AdjustResultHandler implements ImageProcessListener {
    public final PhotoAdjustActivity activity;

    public AdjustResultHandler(PhotoAdjustActivity photoAdjustActivity) {
        this.activity = photoAdjustActivity;
    }

    @Override
    public final void onIndexChanged(int state) {
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        // State 0 hides the result switch. State 1 dismisses the loading dialog and then shows the
        // switch. Any other value shows im1 instead.
        if (state == 0) {
            ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).ivResultSwitch.setVisibility(View.GONE);
            return;
        }
        if (state != 1) {
            ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).im1.setVisibility(View.VISIBLE);
            return;
        }
        photoAdjustActivity.dismissLoading();
        // This check runs after dismissLoading, so the dialog still closes when the activity is
        // finishing, but no view is touched then.
        if (photoAdjustActivity.isFinishing()) {
            return;
        }
        ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).ivResultSwitch.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResult(Mat mat, int level) {
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        // fuseTwoImages receives the origin Mat, the incoming mat and the view model's result Mat
        // with level. The result Mat is then read back and passed on.
        RJOpenCV.fuseTwoImages(((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).getOriginMat(), mat, ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).getResultMat(), level);
        PhotoAdjustViewModel photoAdjustViewModel = (PhotoAdjustViewModel) photoAdjustActivity.getViewModel();
        Mat resultMat = ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).getResultMat();
        photoAdjustViewModel.getClass();
        // Throws if the view model's result Mat is null, before updateResultMat is called with
        // false.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultMat, "cacheSrcMat");
        photoAdjustViewModel.updateResultMat(resultMat, false);
    }

    @Override
    public final void onReset() {
        this.activity.reportFeature("0308");
    }
}
