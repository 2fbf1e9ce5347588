/*
 * Paint listener that keeps the body overlay and background view in step with a ZoomImageView's
 * matrix. Each matrix change is applied to bodyView together with the captured bitmap's size, and
 * a non-null matrix is also copied to imBg; position and step events are ignored.
 */
package scenegraph;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.milaren.asp.databinding.ActivitySceneGraphBinding;
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity;
import com.milaren.asp.ui.photo.view.BodyView;
import com.milaren.asp.view.ZoomImageView;
import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseViewBindingActivity;

public final class ZoomMatrixListener implements ZoomImageView.PaintListener {

    public final SceneGraphActivity activity;
    public final Bitmap bitmap;

    public ZoomMatrixListener(SceneGraphActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override // com.milaren.asp.view.ZoomImageView.PaintListener
    public final void onMatrixChanged(Matrix matrix) {
        BaseViewBindingActivity host = this.activity;
        BodyView bodyView = ((ActivitySceneGraphBinding) host.getBinding()).bodyView;
        Bitmap bitmap = this.bitmap;
        // The bitmap must be non-null when the matrix changes; otherwise this throws before any
        // view is updated.
        Intrinsics.checkNotNull(bitmap);
        bodyView.applyMatrix(matrix, bitmap.getWidth(), bitmap.getHeight());
        // A null matrix still reaches bodyView but leaves imBg's stored matrix as it was; imBg is
        // redrawn in both cases.
        if (matrix != null) {
            ((ActivitySceneGraphBinding) host.getBinding()).imBg.setMBgTransparentMatrix(matrix);
            ((ActivitySceneGraphBinding) host.getBinding()).imBg.invalidate();
        }
        ((ActivitySceneGraphBinding) host.getBinding()).imBg.invalidate();
    }

    @Override // com.milaren.asp.view.ZoomImageView.PaintListener
    public final void onPositionChanged(float dx, float dy) {
    }

    @Override // com.milaren.asp.view.ZoomImageView.PaintListener
    public final void onStepChanged(boolean canStepBack, boolean canStepForward) {
    }
}
