/*
 * Switches the main zoom image view between the two clone-stamp draw types as the clone size
 * fragment reports events. Cancelling returns it to STAMP_CLONE, and selecting moves it to
 * STAMP_SELECT.
 */
package app.photo.adjust;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.view.ZoomImageView;

import app.ui.menu.CloneSizeFragment;

public final class StampSelectionListener implements CloneSizeFragment.CloneSelectionListener {
    public final PhotoAdjustActivity activity;

    public StampSelectionListener(PhotoAdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCloneCancelled() {
        ((ActivityPhotoAdjustBinding) activity.getBinding()).im1.setDrawType(ZoomImageView.DrawType.STAMP_CLONE);
    }

    @Override
    public final void onCloneSelected() {
        // On selection, the draw type changes first, then the glass background paint is set from
        // the view model's lastTip, and finally the view model updates its paint style.
        PhotoAdjustActivity activity = this.activity;
        ((ActivityPhotoAdjustBinding) activity.getBinding()).im1.setDrawType(ZoomImageView.DrawType.STAMP_SELECT);
        ((ActivityPhotoAdjustBinding) activity.getBinding()).im1.setGlassBgPaintParams(((PhotoAdjustViewModel) activity.getViewModel()).lastTip);
        activity.getViewModel().updatePaintStyle();
    }
}
