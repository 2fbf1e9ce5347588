/*
 * Deferred no-argument task that dismisses the fragment's loading dialog and applies the
 * adjustment with the strength, scene type, layer and template captured at construction.
 * ApplyStrengthAction builds it, together with a BeautifyResultAction, and hands both to a
 * PointsCallback when the cached point balance is below the required amount.
 */
package app.photo.adjust;

import app.blur.AdjustFragment;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import app.ui.loading.LoadingDialog;

public final class ApplyAdjustTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AdjustFragment adjustFragment;
    public final PhotoAdjustActivity activity;
    public final double strength;
    public final int sceneType;
    public final int layer;
    public final String template;

    public ApplyAdjustTask(AdjustFragment adjustFragment, PhotoAdjustActivity photoAdjustActivity, double strength, int sceneType, int layer, String template) {
        super(0);
        this.adjustFragment = adjustFragment;
        this.activity = photoAdjustActivity;
        this.strength = strength;
        this.sceneType = sceneType;
        this.layer = layer;
        this.template = template;
    }

    @Override
    public final Object invoke() {
        AdjustFragment adjustFragment = this.adjustFragment;
        LoadingDialog loadingDialog = adjustFragment.getLoadingDialog();
        // The fragment may have no loading dialog, so it is dismissed only when present.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The fragment's custom bitmap is used when useCustomBitmap is set. Otherwise the activity
        // creates a result bitmap, with both arguments -1.
        if (adjustFragment.useCustomBitmap) {
            PhotoAdjustActivity.applyAdjust(this.activity, adjustFragment.customBitmap, adjustFragment, this.strength, this.sceneType, this.layer, this.template);
        } else {
            PhotoAdjustActivity photoAdjustActivity2 = this.activity;
            PhotoAdjustActivity.applyAdjust(photoAdjustActivity2, photoAdjustActivity2.createResultBitmap(-1, -1), this.adjustFragment, this.strength, this.sceneType, this.layer, this.template);
        }
        return kotlin.Unit.INSTANCE;
    }
}
