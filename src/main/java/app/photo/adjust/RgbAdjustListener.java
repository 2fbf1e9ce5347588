/*
 * Connects the RGB adjust view to the photo view model. Each channel slider sets subMode to a
 * channel code (5 for red, 6 for green, 4 for blue) before calling applyAdjustValue, so the value
 * is applied with that channel's code already set. onColorChanged restores a saved maskMat into
 * the result Mat when one exists and copies the cached channel values into adjustParams. Both it
 * and onReset then clear maskMat and put subMode back to tmpOperate.
 */
package app.photo.adjust;

import com.milaren.asp.bean.ColorMatching;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.ui.photo.view.AdjustRGBView;

import app.authority.ClickReportAgent;
import org.opencv.core.Mat;

public final class RgbAdjustListener implements AdjustRGBView.OnAdjustListener {
    public final PhotoAdjustActivity activity;

    public RgbAdjustListener(PhotoAdjustActivity photoAdjustActivity) {
        this.activity = photoAdjustActivity;
    }

    @Override
    public final void onRedChanged(int value) {
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).subMode = 5;
        ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).applyAdjustValue(value);
    }

    @Override
    public final void onReset() {
        // Reports the palette event, restores subMode from tmpOperate and drops maskMat, leaving
        // the result Mat as it is.
        ClickReportAgent.cacheEvent("feat_palette_rgb");
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).subMode = ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).tmpOperate;
        ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).maskMat = null;
    }

    @Override
    public final void onGreenChanged(int value) {
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).subMode = 6;
        ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).applyAdjustValue(value);
    }

    @Override
    public final void onBlueChanged(int value) {
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).subMode = 4;
        ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).applyAdjustValue(value);
    }

    @Override
    public final void onColorChanged(ColorMatching colorMatching) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorMatching, "colorMatching");
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        Mat mat = ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).maskMat;
        // A clone is stored, so the result Mat does not share pixel data with maskMat, which is
        // cleared below.
        if (mat != null) {
            ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).setResultMat(mat.clone());
            PhotoAdjustViewModel photoAdjustViewModel = (PhotoAdjustViewModel) photoAdjustActivity.getViewModel();
            Mat resultMat = ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).resultMat;
            photoAdjustViewModel.getClass();
            // The check throws if the result Mat just set is null, before updateResultMat is
            // called with false.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultMat, "cacheSrcMat");
            photoAdjustViewModel.updateResultMat(resultMat, false);
        }
        ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).adjustParams.setCurrentBlue(colorMatching.getCacheBlue());
        ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).adjustParams.setCurrentRed(colorMatching.getCacheRed());
        ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).adjustParams.setCurrentGreen(colorMatching.getCacheGreen());
        ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).maskMat = null;
        ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).subMode = ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).tmpOperate;
    }
}
