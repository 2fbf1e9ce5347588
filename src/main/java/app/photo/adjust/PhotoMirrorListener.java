/*
 * Reacts to mirror layout changes on the photo adjust screen by picking a source bitmap by mode,
 * scaling it, showing it in im1 and sending it to the view model. Mode 0 commits the holder's
 * current bitmap straight to the view model. Mode 1 scales the holder's bitmap and mode 2 scales
 * the bitmap fixed at construction; both then hide the reflection and shadow views and launch a
 * background coroutine that stores the result if the mirror tool is still active. Any other mode
 * does nothing.
 */
package app.photo.adjust;

import android.graphics.Bitmap;

import android.view.View;
import bitmaputil.BitmapScaler;
import logging.Logger2;
import app.ui.events.LayoutChangeListener;
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import imageconvert.ImageConverter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class PhotoMirrorListener implements LayoutChangeListener {
    public final PhotoAdjustActivity activity;
    /**
     * This is a shared mutable holder, and its element is read on each callback, so a bitmap
     * placed in it after construction is used.
     */
    public final ObjectRef<Bitmap> bitmapHolder;
    public final Bitmap bitmap;

    public PhotoMirrorListener(PhotoAdjustActivity photoAdjustActivity, ObjectRef<Bitmap> objectRef, Bitmap bitmap) {
        this.activity = photoAdjustActivity;
        this.bitmapHolder = objectRef;
        this.bitmap = bitmap;
    }

    @Override
    public final void onLayoutChanged(int mode, int mirrorX, int mirrorY, boolean isScrolled) {
        ObjectRef objectRef = this.bitmapHolder;
        Bitmap bitmap = this.bitmap;
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        if (mode != 0) {
            Function0 label;
            if (mode != 1) {
                if (mode != 2) {
                    return;
                }
                Logger2.log(MirrorStepTwoLabel.INSTANCE);
                ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).viewReflection.setVisibility(View.GONE);
                ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).shadowView.setVisibility(View.GONE);
                // Mode 2 scales the bitmap fixed at construction, not the holder's element.
                Bitmap scale = BitmapScaler.scale(mirrorX, mirrorY, bitmap);
                ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).im1.setBitmap(scale, !isScrolled);
                // Each call creates a new IO scope that is not tied to the activity's lifecycle,
                // so the coroutine checks the adjust type itself before it writes.
                kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MirrorMenuRefreshCoroutine(scale, photoAdjustActivity, null));
                label = new MirrorSizeTwoLabel(scale);
            } else {
                ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).viewReflection.setVisibility(View.GONE);
                ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).shadowView.setVisibility(View.GONE);
                Bitmap holderScale = BitmapScaler.scale(mirrorX, mirrorY, (Bitmap) objectRef.element);
                ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).im1.setBitmap(holderScale, !isScrolled);
                kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MirrorMenuApplyCoroutine(holderScale, photoAdjustActivity, null));
                label = new MirrorSizeOneLabel(holderScale);
            }
            // The label is passed as a Function0, so its size string is built only if the logger
            // invokes it.
            Logger2.log(label);
        } else {
            PhotoAdjustViewModel viewModel = photoAdjustActivity.getViewModel();
            viewModel.updateResultMat(ImageConverter.bitmapToMat(2, (Bitmap) objectRef.element), false);
        }
    }
}
