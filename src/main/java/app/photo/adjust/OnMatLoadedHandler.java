/*
 * Receives a loaded Mat with its path and applies the Mat to the activity in one of two ways,
 * chosen at construction; the preview is refreshed in both cases. With reuseCurrent true, a clone
 * of the Mat becomes the view model's result and the edit is finished. With reuseCurrent false,
 * the Mat is passed to the activity's updateMat.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.opencv.core.Mat;

public final class OnMatLoadedHandler extends Lambda implements Function2 {
    public final boolean reuseCurrent;
    public final PhotoAdjustActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Mat mat = (Mat) obj;
        String path = (String) obj2;
        Intrinsics.checkNotNullParameter(mat, "mat");
        Intrinsics.checkNotNullParameter(path, "path");
        PhotoAdjustActivity photoAdjustActivity = activity;
        if (reuseCurrent) {
            // Mat.clone copies the pixel data, so later changes to the caller's Mat do not reach
            // the stored result.
            photoAdjustActivity.getViewModel().setResultMat(mat.clone());
            photoAdjustActivity.getViewModel().finishEdit();
        } else {
            // The request code is read but not used.
            // This branch passes the Mat itself without copying it.
            photoAdjustActivity.updateMat(mat, false);
        }
        photoAdjustActivity.refreshPreview();
        return Unit.INSTANCE;
    }

    public OnMatLoadedHandler(PhotoAdjustActivity activity, boolean reuseCurrent) {
        super(2);
        this.reuseCurrent = reuseCurrent;
        this.activity = activity;
    }
}
