/*
 * Implements FilterHost over the activity's view model. Reads and writes of the working mat go to
 * the view model's result mat.
 */
package app.photo.adjust;

import app.beautify2.FilterHost;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import org.opencv.core.Mat;

/**
 * Gives the image-editing panel access to the activity's working mat and brush view.
 */
public final class PhotoAdjustBridge implements FilterHost {
    public final PhotoAdjustActivity activity;

    public PhotoAdjustBridge(PhotoAdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public PhotoAdjustActivity getActivity() { return activity; }

    @Override
    public void showMat(Mat mat) {
        activity.getViewModel().setResultMat(mat);
    }

    @Override
    public Mat getWorkingMat() {
        return activity.getViewModel().resultMat;
    }

    @Override
    public void setWorkingMat(Mat cacheSrcMat) {
        // After updating the result mat, the brush view's follow point is cleared, the view is
        // redrawn and it is given the same mat as its cache image.
        PhotoAdjustActivity host = activity;
        host.getViewModel().updateResultMat(cacheSrcMat, false);
        host.getBinding().viewBrush.setFollowPoint(null);
        host.getBinding().viewBrush.invalidate();
        host.getBinding().viewBrush.setCacheImage(cacheSrcMat);
    }
}
