/*
 * Handles the bitmap returned by the smart enhancement panel. It logs the success, converts the
 * bitmap to an OpenCV Mat and stores it as the view model's result Mat, then refreshes the screen.
 * The isBodyMode flag, fixed at construction, picks between resetting the body overlay and
 * resizing the background image. Both paths end with a state trace.
 */
package app.photo.adjust;

import android.graphics.Bitmap;

import android.view.View;
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import imageconvert.ImageConverter;
import logging.Logger2;
import app.ui.menu.SmartHdFragment;
import org.opencv.core.Mat;

public final class CutoutResultCallback implements SmartHdFragment.BitmapCallback {
    public final PhotoAdjustActivity activity;
    public final boolean isBodyMode;

    public CutoutResultCallback(PhotoAdjustActivity photoAdjustActivity, boolean bodyMode) {
        this.activity = photoAdjustActivity;
        this.isBodyMode = bodyMode;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        boolean bodyMode = this.isBodyMode;
        Logger2.debugLazy(SuccessLogLambda.INSTANCE);
        photoAdjustActivity.getClass();
        Logger2.log("smartBeautificationSuccess", "1111111");
        Logger2.logLazy("cutout-panel", new SmartBeautificationLog(bitmap));
        // The same converted Mat is stored by setResultMat and, in body mode, passed again to
        // updateResultMat.
        Mat matBitmapToCvMat = ImageConverter.bitmapToMat(2, bitmap);
        photoAdjustActivity.getViewModel().setResultMat(matBitmapToCvMat);
        // In body mode the body view is hidden and its image cleared before updateImageLayout, so
        // the layout runs with im1 as the visible image.
        if (bodyMode) {
            ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).im1.setVisibility(View.VISIBLE);
            ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).bodyView.setVisibility(View.GONE);
            ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).bodyView.setImageView(null);
            photoAdjustActivity.updateImageLayout();
            photoAdjustActivity.getViewModel().updateResultMat(matBitmapToCvMat, false);
        } else {
            ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).imBg.setMImageWidth(bitmap.getWidth());
            ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).imBg.setMImageHeight(bitmap.getHeight());
            photoAdjustActivity.getViewModel().applyEditsAsync();
            ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).imBg.invalidate();
        }
        photoAdjustActivity.traceState("smartBeautificationSuccess.after");
    }
}
