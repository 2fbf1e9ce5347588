package app.photo.adjust;

import android.graphics.Bitmap;

import app.blur.AdjustFragment;
import app.ui.loading.LoadingDialog;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

/**
 * Dismisses the panel's loading dialog and applies the beautify to the panel's cached bitmap,
 * or to a fresh capture of the activity when none is cached.
 */
public final class BeautifyResultAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AdjustFragment model;
    public final PhotoAdjustActivity activity;
    public final double ratio;
    public final int width;
    public final int height;
    public final String strength;

    public BeautifyResultAction(AdjustFragment model, PhotoAdjustActivity activity, double ratio, int width, int height, String strength) {
        super(1);
        this.model = model;
        this.activity = activity;
        this.ratio = ratio;
        this.width = width;
        this.height = height;
        this.strength = strength;
    }

    @Override
    public Object invoke(Object str) {
        LoadingDialog dlg = model.getLoadingDialog();
        if (dlg != null) {
            dlg.dismiss();
        }
        // The cached bitmap is used only when the panel marks one as present; otherwise the
        // activity is captured again, passing -1 for both sizes.
        Bitmap bitmap = model.useCustomBitmap ? model.customBitmap : activity.captureBitmap(-1, -1);
        PhotoAdjustActivity.applyBeautify(activity, bitmap, model, ratio, width, height, strength);
        return kotlin.Unit.INSTANCE;
    }

}
