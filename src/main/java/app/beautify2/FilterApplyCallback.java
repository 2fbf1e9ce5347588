/*
 * Receives a processed bitmap from the uploader callback, turns it into an OpenCV Mat and shows it
 * through the shared FilterHost. It then refreshes undo and redo and resets the brush overlay.
 * Both activity steps run only when the host's activity is a PhotoAdjustActivity. The
 * FilterContext's Mat cache decides whether undo is enabled.
 */
package app.beautify2;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.view.BrushView;
import com.milaren.asp.utils.qiniu.QiniuUploader;

import imageconvert.ImageConverter;
import kotlin.jvm.internal.Intrinsics;

import org.opencv.core.Mat;

public final class FilterApplyCallback implements QiniuUploader.ResultCallback {
    public final FilterContext filterContext;

    @Override
    public final void onResult(QiniuUploader.ProcessType businessTpe, Bitmap bitmap, String urls) {
        Intrinsics.checkNotNullParameter(businessTpe, "businessTpe");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(urls, "urls");
        Mat mat = ImageConverter.bitmapToMat(2, bitmap);
        FilterContext filterContext = this.filterContext;
        filterContext.host.showMat(mat);
        FilterHost filterHost = filterContext.host;
        // Hands the host's current working Mat back to its own setter, so the Mat just shown is
        // not passed to this call.
        filterHost.setWorkingMat(filterHost.getWorkingMat());
        SparseArray<Mat> sparseArray = filterContext.matCache;
        int iSize = sparseArray.size();
        PhotoAdjustActivity activity = filterHost.getActivity();
        PhotoAdjustActivity photoAdjustActivity = activity instanceof PhotoAdjustActivity ? activity : null;
        if (photoAdjustActivity != null) {
            // Undo is enabled only when the cache holds more than one Mat: a size of 1 gives false
            // and 2 gives true. Redo is always switched off.
            boolean canUndo = 1 < iSize;
            photoAdjustActivity.updateUndoRedo(false, canUndo);
        }
        PhotoAdjustActivity activity2 = filterHost.getActivity();
        PhotoAdjustActivity photoAdjustActivity2 = activity2 instanceof PhotoAdjustActivity ? activity2 : null;
        if (photoAdjustActivity2 != null) {
            BrushView viewBrush = ((ActivityPhotoAdjustBinding) photoAdjustActivity2.getBinding()).viewBrush;
            if (viewBrush != null) {
                viewBrush.reset();
            }
        }
    }

    public FilterApplyCallback(FilterContext filterContext) {
        this.filterContext = filterContext;
    }
}
