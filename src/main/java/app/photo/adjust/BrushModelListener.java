/*
 * Forwards each filter index change to the brush view as its model, passing the index unchanged,
 * so the brush follows the selected filter entry.
 */
package app.photo.adjust;

import app.blur.FilterIndexListener;
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

public final class BrushModelListener implements FilterIndexListener {
    public final PhotoAdjustActivity activity;

    public BrushModelListener(PhotoAdjustActivity photoAdjustActivity) {
        this.activity = photoAdjustActivity;
    }

    @Override
    public final void onIndexChanged(int index) {
        ((ActivityPhotoAdjustBinding) this.activity.getBinding()).viewBrush.setModel(index);
    }
}
