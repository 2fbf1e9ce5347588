/*
 * Shows or hides the reflection in the adjust screen, depending on a Boolean argument. Showing
 * rebuilds the reflection source: the body view is drawn onto the background view's transparent
 * bitmap, which then becomes the reflection's original image, with its origin at the body's bottom
 * Y.
 */
package app.photo.adjust;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReflectionVisibilityUpdater extends Lambda implements Function1 {
    public final PhotoAdjustActivity activity;

    public ReflectionVisibilityUpdater(PhotoAdjustActivity photoAdjustActivity) {
        super(1);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; any other type fails the cast.
        boolean showReflection = ((Boolean) obj).booleanValue();
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        ActivityPhotoAdjustBinding binding = (ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding();
        if (showReflection) {
            Bitmap transparentBitmap = binding.imBg.getTransparentBitmap();
            // Showing requires imBg to already hold a transparent bitmap, and a null one throws
            // here. The Canvas draws straight into that bitmap, so it is changed in place and must
            // be mutable.
            Intrinsics.checkNotNull(transparentBitmap);
            ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).bodyView.drawTo(new Canvas(transparentBitmap));
            ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).viewReflection.setReflectionOriginalBitmap(transparentBitmap);
            ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).viewReflection.updateReflectionOrigin(((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).bodyView.getBodyBottomY());
            ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).viewReflection.setShowReflection(showReflection);
            ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).viewReflection.notifyReflectionChanged();
        } else {
            // Hiding only clears the flag and redraws; the reflection source bitmap is left as it
            // was.
            binding.viewReflection.setShowReflection(showReflection);
            ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).viewReflection.invalidate();
        }
        return Unit.INSTANCE;
    }
}
