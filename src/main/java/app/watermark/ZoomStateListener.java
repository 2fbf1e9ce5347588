/*
 * Keeps the watermark editor in step with the zoomable image. Undo and redo availability switches
 * the step-back and step-forward icons between usable and unusable images. A new image matrix is
 * passed to the brush view and to the background view, so brush strokes follow the image's zoom
 * and pan.
 */
package app.watermark;

import android.graphics.Matrix;
import android.widget.ImageView;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityRemoveWatermarkBinding;
import com.milaren.asp.ui.photo.view.BrushView;
import com.milaren.asp.ui.photo.watermark.RemoveWatermarkActivity;
import com.milaren.asp.view.ZoomImageView;

public final class ZoomStateListener implements ZoomImageView.PaintListener {
	public final RemoveWatermarkActivity activity;
	
	@Override
	public final void onStepChanged(boolean canBack, boolean canForward) {
		RemoveWatermarkActivity activity = this.activity;
		ImageView ivStepBack;
		int imageRes;
		if (canBack) {
			ivStepBack = ((ActivityRemoveWatermarkBinding) activity.getBinding()).ivStepBack;
			imageRes = R.mipmap.ic_step_back_usable;
		} else {
			ivStepBack = ((ActivityRemoveWatermarkBinding) activity.getBinding()).ivStepBack;
			imageRes = R.mipmap.ic_step_back_unusable;
		}
		ivStepBack.setImageResource(imageRes);
		((ActivityRemoveWatermarkBinding) activity.getBinding()).ivStepForward.setImageResource(canForward ? R.mipmap.ic_step_forward_usable : R.mipmap.ic_step_forward_unusable);
	}
	
	/**
	 * Position changes need no handling here.
	 */
	@Override
	public final void onPositionChanged(float dx, float dy) {
	}
	
	@Override
	public final void onMatrixChanged(Matrix imageMatrix) {
		RemoveWatermarkActivity activity = this.activity;
		BrushView viewBrush = ((ActivityRemoveWatermarkBinding) activity.getBinding()).viewBrush;
		// The brush gets its own copy, so it does not share the caller's Matrix object.
		Matrix matrix = new Matrix();
		matrix.set(imageMatrix);
		viewBrush.setBgMatrix(matrix);
		if (imageMatrix != null) {
			BrushView viewBrush1 = ((ActivityRemoveWatermarkBinding) activity.getBinding()).viewBrush;
			// The cached bitmap's size tells the brush the image bounds it maps against.
			int width = activity.getMCacheBitmap().getWidth();
			int height = activity.getMCacheBitmap().getHeight();
			viewBrush1.getClass();
			viewBrush1.imageMatrix = imageMatrix;
			viewBrush1.imageWidth = width;
			viewBrush1.imageHeight = height;
			if (viewBrush1.scaleWithImage) {
				float[] fArr = new float[9];
				imageMatrix.getValues(fArr);
				// Index 0 of getValues is the X scale entry; it is used as the brush scale only
				// when scaleWithImage is set.
				viewBrush1.scale = fArr[0];
			}
		}
		((ActivityRemoveWatermarkBinding) activity.getBinding()).zivBg.setImageMatrix(imageMatrix);
		((ActivityRemoveWatermarkBinding) activity.getBinding()).zivBg.setMBgTransparentMatrix(imageMatrix);
		((ActivityRemoveWatermarkBinding) activity.getBinding()).zivBg.invalidate();
	}
	
	public ZoomStateListener(RemoveWatermarkActivity activity) {
		this.activity = activity;
	}
}
