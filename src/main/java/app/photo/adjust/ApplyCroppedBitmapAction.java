/*
 * Applies a bitmap produced elsewhere as the new edit result. It closes a pending fragment if one
 * is held, shows the fast-cropping view, converts the bitmap to an OpenCV Mat and hands it to the
 * view model, then resets the body view and refreshes the edit state. Both ObjectRef fields are
 * shared mutable holders, so their element values are read when the action runs, not when it is
 * built.
 */
package app.photo.adjust;

import android.graphics.Bitmap;

import android.view.View;
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.ui.photo.PhotoFragment;
import com.milaren.asp.ui.photo.view.BodyView;

import imageconvert.ImageConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import org.opencv.core.Mat;

public final class ApplyCroppedBitmapAction extends Lambda implements Function0 {
    public final ObjectRef<PhotoFragment> pendingResult;
    public final PhotoAdjustActivity activity;
    public final ObjectRef<Bitmap> bitmapHolder;

    @Override
    public final Object invoke() {
        PhotoAdjustActivity activity = this.activity;
        // The fragment holder may be empty; removal is then skipped, so only an existing fragment
        // is taken off the stack.
        if (pendingResult.element != null) {
            activity.fragmentStackManager.removeFragment(pendingResult.element);
        }
        ((ActivityPhotoAdjustBinding) activity.getBinding()).ivFastCropping.setVisibility(View.VISIBLE);
        activity.beginEdit();
        // bitmapHolder.element is read at this point, so the bitmap converted is whichever one was
        // stored in the holder by the time the action runs.
        Mat matBitmapToMat2 = ImageConverter.bitmapToMat(2, bitmapHolder.element);
        // The converted Mat replaces the view model's result before edit mode is entered and the
        // edit state is refreshed below.
        activity.getViewModel().updateResultMat(matBitmapToMat2, false);
        ((ActivityPhotoAdjustBinding) activity.getBinding()).bodyView.setOperateType(BodyView.OperateType.NONE);
        PhotoAdjustViewModel.enterEditMode(activity.getViewModel());
        activity.refreshEditState();
        ((ActivityPhotoAdjustBinding) activity.getBinding()).bodyView.invalidateOverlay();
        ((PhotoAdjustViewModel) activity.getViewModel()).isEditVisible().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public ApplyCroppedBitmapAction(ObjectRef<PhotoFragment> pendingResult, PhotoAdjustActivity activity, ObjectRef<Bitmap> bitmapHolder) {
        super(0);
        this.pendingResult = pendingResult;
        this.activity = activity;
        this.bitmapHolder = bitmapHolder;
    }
}
