/*
 * Receives an OpenCV Mat produced by an adjustment and makes it the view model's result image,
 * choosing a fallback when the Mat is null. When useSource is set on $params, a null Mat falls
 * back to $params.sourceBitmap converted to a Mat, and nothing happens if that bitmap is also
 * null. When useSource is not set, a null Mat restores originMat. Each branch compares the
 * incoming image's size with the current resultMat, stores a clone as the new result, then passes
 * the uncloned Mat and the size flag to updateResultMat.
 */
package app.photo.adjust;

import android.graphics.Bitmap;

import app.blur.AdjustFragment;
import imageconvert.ImageConverter;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.opencv.core.Mat;

public final class ApplyMatResultAction extends Lambda<Unit> implements Function1<Mat, Unit> {
    public final AdjustFragment $params;
    public final PhotoAdjustActivity this$0;

    public ApplyMatResultAction(PhotoAdjustActivity photoAdjustActivity, AdjustFragment adjustFragment) {
        super(1);
        this.$params = adjustFragment;
        this.this$0 = photoAdjustActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Mat mat) {
        Mat mat2 = mat;
        if (this.$params.useSource) {
            if (mat2 != null) {
                // sizeChanged is true when the width (cols) or the height (rows) differs. For
                // example, a 1080x1920 result replaced by a 720x1280 Mat gives true, and an equal
                // size gives false. It is computed before setResultMat, so it compares against the
                // previous result.
                boolean sizeChanged = (this.this$0.getViewModel().resultMat.cols() == mat2.cols() && this.this$0.getViewModel().resultMat.rows() == mat2.rows()) ? false : true;
                // OpenCV's clone makes a deep copy, so the stored result and the Mat handed to
                // updateResultMat are separate objects.
                this.this$0.getViewModel().setResultMat(mat2.clone());
                this.this$0.getViewModel().updateResultMat(mat2, sizeChanged);
            } else {
                Bitmap bitmap = this.$params.sourceBitmap;
                if (bitmap != null) {
                    // The converted bitmap then goes through the same size check and store as a
                    // Mat passed in directly.
                    mat2 = ImageConverter.bitmapToMat(2, bitmap);
                    boolean sizeChanged = (this.this$0.getViewModel().resultMat.cols() == mat2.cols() && this.this$0.getViewModel().resultMat.rows() == mat2.rows()) ? false : true;
                    this.this$0.getViewModel().setResultMat(mat2.clone());
                    this.this$0.getViewModel().updateResultMat(mat2, sizeChanged);
                }
            }
        } else if (mat2 != null) {
            boolean sizeChanged = (this.this$0.getViewModel().resultMat.cols() == mat2.cols() && this.this$0.getViewModel().resultMat.rows() == mat2.rows()) ? false : true;
            this.this$0.getViewModel().setResultMat(mat2.clone());
            this.this$0.getViewModel().updateResultMat(mat2, sizeChanged);
        } else {
            // With no input and useSource off, the size check runs between resultMat and
            // originMat, and a clone of originMat becomes the result again.
            boolean sizeChanged = (this.this$0.getViewModel().resultMat.cols() == this.this$0.getViewModel().originMat.cols() && this.this$0.getViewModel().resultMat.rows() == this.this$0.getViewModel().originMat.rows()) ? false : true;
            this.this$0.getViewModel().setResultMat(this.this$0.getViewModel().originMat.clone());
            this.this$0.getViewModel().updateResultMat(this.this$0.getViewModel().originMat, sizeChanged);
        }
        return Unit.INSTANCE;
    }
}
