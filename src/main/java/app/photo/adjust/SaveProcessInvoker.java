/*
 * Runs once a save is approved and receives the save mode as a number. It captures the bitmap to
 * save and shows the loading dialog with a saving message. It then starts SaveBitmapCoroutine in
 * the activity's lifecycle scope; the dialog is dismissed later by SaveBitmapContinuation.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import app.imageload.ViewHelpersKt;
import logging.Logger2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

public final class SaveProcessInvoker extends Lambda implements Function1 {
    public final PhotoAdjustActivity activity;
    public final int cropLeft;
    public final int cropTop;
    public final Boolean keepRatio;

    @Override
    public Object invoke(Object object) {
        // The argument is cast to Number, so any non-numeric value throws here.
        int saveMode = ((Number) object).intValue();
        ObjectRef bitmapRef = new ObjectRef();
        PhotoAdjustViewModel viewModel = this.activity.getViewModel();
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        // When the view model is not enabled, the full bitmap is captured with true. Otherwise, a
        // sized bitmap is captured from the crop offsets.
        bitmapRef.element = !viewModel.getEnabled() ? photoAdjustActivity.captureFullBitmap(true) : photoAdjustActivity.captureSizedBitmap(this.cropLeft, this.cropTop);

        Logger2.log(SaveProcessLogSupplier.INSTANCE);
        // The text is set before show, so the dialog appears with the saving message.
        this.activity.getLoadingDialog().showText("保存中");
        this.activity.getLoadingDialog().show();
        PhotoAdjustActivity photoAdjustActivity2 = this.activity;
        // The bitmap reference and mode are passed on to the coroutine, along with the flag that
        // overrides keep-alpha.
        ViewHelpersKt.launchInLifecycleScope(photoAdjustActivity2, new SaveBitmapCoroutine(photoAdjustActivity2, bitmapRef, this.keepRatio, saveMode, null));
        return Unit.INSTANCE;
    }

    public SaveProcessInvoker(PhotoAdjustActivity photoAdjustActivity, int cropLeft, int cropTop, Boolean keepRatio) {
        super(1);
        this.activity = photoAdjustActivity;
        this.cropLeft = cropLeft;
        this.cropTop = cropTop;
        this.keepRatio = keepRatio;
    }
}
