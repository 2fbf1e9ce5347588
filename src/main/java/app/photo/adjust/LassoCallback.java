/*
 * Connects lasso panel events to the photo adjust screen's im1 image view and the view model's
 * lassoMat. apply confirms the lasso and, when paths exist, fills the visible ones white into
 * lassoMat. close cancels the lasso instead. Both end by restoring the same toolbar state and
 * resetting lassoHelper. Shape and side-mode choices are passed straight to the image view.
 */
package app.photo.adjust;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import android.view.View;
import app.screen.ResourceUtils;
import app.ui.menu.LassoPanel;
import com.milaren.asp.R;
import com.milaren.asp.view.ZoomImageView.LassoPath;
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.view.ZoomImageView;
import imageconvert.ImageConverter;
import kotlin.jvm.internal.Intrinsics;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class LassoCallback implements LassoPanel.LassoModeListener {
    public final PhotoAdjustActivity activity;

    public LassoCallback(PhotoAdjustActivity photoAdjustActivity) {
        this.activity = photoAdjustActivity;
    }

    @Override
    public final void apply() {
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).im1.confirmLasso();
        PhotoAdjustViewModel viewModel = photoAdjustActivity.getViewModel();
        // lassoMat is rewritten only when at least one lasso path exists. A null or empty list
        // skips straight to the UI reset.
        if (viewModel.getZoomImageView().getLassoList() != null && viewModel.getZoomImageView().getLassoList().size() >= 1) {
            Imgproc.cvtColor(viewModel.lassoMat, viewModel.lassoMat, 9);
            // The bitmap takes lassoMat's columns as width and rows as height, because matToBitmap
            // needs matching sizes. For example, a Mat with 1080 columns and 720 rows gives a
            // 1080x720 bitmap.
            Bitmap createBitmap = Bitmap.createBitmap(viewModel.lassoMat.cols(), viewModel.lassoMat.rows(), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
            Utils.matToBitmap(viewModel.lassoMat, createBitmap);
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint();
            paint.setColor(ResourceUtils.getAppColor(R.color.num_color_white));
            paint.setStyle(Paint.Style.FILL);
            // Each visible path is filled solid white on the bitmap. Hidden paths leave no mark.
            for (LassoPath path : viewModel.getZoomImageView().getLassoList()) {
                if (path.isVisible()) {
                    canvas.drawPath(path.getPath(), paint);
                }
            }
            // The painted bitmap becomes the new lassoMat. It is converted before recycle() frees
            // the bitmap's pixels.
            Mat pictureByBitmap = ImageConverter.bitmapToMat(0, createBitmap);
            viewModel.lassoMat = pictureByBitmap;
            canvas.save();
            canvas.restore();
            createBitmap.recycle();
        }
        ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).im1.setDrawType(ZoomImageView.DrawType.NONE);
        ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).ivLasso.setVisibility(View.VISIBLE);
        ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).ivStepBack.setVisibility(View.GONE);
        ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).ivStepForward.setVisibility(View.GONE);
        photoAdjustActivity.lassoHelper.reset();
    }

    @Override
    public final void close() {
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).im1.cancelLasso();
        ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).im1.setDrawType(ZoomImageView.DrawType.NONE);
        ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).ivLasso.setVisibility(View.VISIBLE);
        ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).ivStepBack.setVisibility(View.GONE);
        ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).ivStepForward.setVisibility(View.GONE);
        photoAdjustActivity.lassoHelper.reset();
    }

    @Override
    public final void onLassoType(LassoPanel.Shape lassoType) {
        LassoPanel.Shape lassoType2 = lassoType;
        Intrinsics.checkNotNullParameter(lassoType2, "type");
        ((ActivityPhotoAdjustBinding) this.activity.getBinding()).im1.setLassoType(lassoType2);
    }

    @Override
    public final void onLassoSideType(LassoPanel.LassoMode lassoMode) {
        LassoPanel.LassoMode lassoMode2 = lassoMode;
        Intrinsics.checkNotNullParameter(lassoMode2, "type");
        ((ActivityPhotoAdjustBinding) this.activity.getBinding()).im1.setLassoSideType(lassoMode2);
    }
}
