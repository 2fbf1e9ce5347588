/*
 * Commits a background-removal result. It sets the view model's current type to remove_bg, closes
 * a pending fragment, draws the body view onto the transparent bitmap taken from the background
 * image view, and converts that bitmap to a Mat that becomes the view model's result. The body
 * view is left in EDIT operate mode with the edit panel hidden, and then edit mode is entered and
 * the activity's edit state refreshed.
 */
package app.photo.adjust;

import adjust.AdjustType;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import android.view.View;
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.ui.photo.PhotoFragment;
import com.milaren.asp.ui.photo.view.BodyView;

import imageconvert.ImageConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import org.opencv.core.Mat;

public final class ApplyRemoveBgAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;
    public final ObjectRef<PhotoFragment> pendingResult;

    @Override
    public final Object invoke() {
        PhotoAdjustActivity activity = this.activity;
        PhotoAdjustViewModel viewModel = activity.getViewModel();
        AdjustType editMode = AdjustType.remove_bg;
        // getClass() throws NullPointerException if the view model is null, before the type is
        // set.
        viewModel.getClass();
        viewModel.setCurrentType(editMode);
        ObjectRef<PhotoFragment> objectRef = pendingResult;
        if (objectRef.element != null) {
            activity.fragmentStackManager.removeFragment(objectRef.element);
        }
        ((ActivityPhotoAdjustBinding) activity.getBinding()).ivFastCropping.setVisibility(View.VISIBLE);
        activity.beginEdit();
        // The transparent bitmap must be non-null. If it is null, checkNotNull throws and nothing
        // after this point runs, although the type change and fragment removal above have already
        // happened.
        Bitmap transparentBitmap = ((ActivityPhotoAdjustBinding) activity.getBinding()).imBg.getTransparentBitmap();
        Intrinsics.checkNotNull(transparentBitmap);
        Canvas canvas = new Canvas(transparentBitmap);
        ((ActivityPhotoAdjustBinding) activity.getBinding()).bodyView.drawTo(canvas);
        Mat matBitmapToMat2 = ImageConverter.bitmapToMat(2, transparentBitmap);
        ((ActivityPhotoAdjustBinding) activity.getBinding()).bodyView.setOperateType(BodyView.OperateType.EDIT);
        ((ActivityPhotoAdjustBinding) activity.getBinding()).bodyView.invalidateOverlay();
        ((PhotoAdjustViewModel) activity.getViewModel()).isEditVisible().setValue(Boolean.FALSE);
        // The result Mat is stored before enterEditMode and refreshEditState are called.
        activity.getViewModel().setResultMat(matBitmapToMat2);
        PhotoAdjustViewModel.enterEditMode(activity.getViewModel());
        activity.refreshEditState();
        return Unit.INSTANCE;
    }

    public ApplyRemoveBgAction(PhotoAdjustActivity activity, ObjectRef<PhotoFragment> pendingResult) {
        super(0);
        this.activity = activity;
        this.pendingResult = pendingResult;
    }
}
