/*
 * Paint listener for the filter selection zoom view that hands each new transform matrix to imBg
 * through setMBgTransparentMatrix. Step and position callbacks do nothing.
 */
package app.beautify3;

import android.graphics.Matrix;

import com.milaren.asp.databinding.ActivityFilterSelectionBinding;
import com.milaren.asp.ui.photo.onetapbeauty.FilterSelectionActivity;
import com.milaren.asp.view.ZoomImageView;

public final class ZoomMatrixListener implements ZoomImageView.PaintListener {
    public final FilterSelectionActivity activity;

    public ZoomMatrixListener(FilterSelectionActivity filterSelectionActivity) {
        this.activity = filterSelectionActivity;
    }

    @Override public final void onStepChanged(boolean canStepBack, boolean canStepForward) {
    }

    @Override public final void onPositionChanged(float dx, float dy) {
    }

    @Override
    public final void onMatrixChanged(Matrix matrix) {
        // A null matrix is ignored, so imBg keeps the matrix it had.
        if (matrix != null) {
            // After setting the matrix, imBg is invalidated so that its next draw uses the new
            // matrix.
            FilterSelectionActivity filterSelectionActivity = this.activity;
            ((ActivityFilterSelectionBinding) filterSelectionActivity.getBinding()).imBg.setMBgTransparentMatrix(matrix);
            ((ActivityFilterSelectionBinding) filterSelectionActivity.getBinding()).imBg.invalidate();
        }
    }
}
