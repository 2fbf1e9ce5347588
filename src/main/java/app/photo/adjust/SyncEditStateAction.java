/*
 * Prepares the AdjustFragment from the view model's current result before an adjustment is shown.
 * It renders resultMat into previewBitmap, snapshots resultMat as originMat, records the image
 * size, and selects the fragment's mode. The originMat snapshot is what ApplyMatResultAction
 * restores when it later gets a null result outside source mode.
 */
package app.photo.adjust;

import app.blur.AdjustFragment;
import imageconvert.ImageConverter;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.opencv.core.Mat;

public final class SyncEditStateAction extends Lambda<Unit> implements Function0<Unit> {
    public final AdjustFragment $params;
    public final PhotoAdjustActivity this$0;

    public SyncEditStateAction(PhotoAdjustActivity photoAdjustActivity, AdjustFragment adjustFragment) {
        super(0);
        this.$params = adjustFragment;
        this.this$0 = photoAdjustActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        AdjustFragment adjustFragment = this.$params;
        adjustFragment.previewBitmap = ImageConverter.matToBitmap(this.this$0.getViewModel().resultMat);
        // originMat is a clone, so later changes to resultMat leave this baseline untouched.
        this.this$0.getViewModel().originMat = this.this$0.getViewModel().resultMat.clone();
        AdjustFragment adjustFragment2 = this.$params;
        Mat mat = this.this$0.getViewModel().resultMat;
        Intrinsics.checkNotNullParameter(mat, "mat");
        // cols is the width and rows the height. A Mat 1080 wide and 1920 tall gives imageWidth
        // 1080 and imageHeight 1920.
        adjustFragment2.imageWidth = mat.cols();
        adjustFragment2.imageHeight = mat.rows();
        // Opens the adjustment matching the selected mode
        int i = this.$params.mode;
        // Each of modes 1 to 4 selects the same number and needs no extra preparation beyond the
        // bitmap and size set above.
        if (i == 1) {
            this.$params.selectMode(1);
        } else if (i == 2) {
            this.$params.selectMode(2);
        } else if (i == 3) {
            this.$params.selectMode(3);
        } else if (i == 4) {
            this.$params.selectMode(4);
        } else if (i == 5) {
            // Mode 5 gets a fresh bitmap of the result, built apart from the one above; modes
            // outside 1 to 5 prepare nothing.
            this.$params.previewBitmap = ImageConverter.matToBitmap(mat);
            this.$params.selectMode(5);
        }
        return Unit.INSTANCE;
    }
}
