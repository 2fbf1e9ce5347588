/*
 * Forwards selection changes from a selection widget to the photo adjust activity's static
 * handler, and ignores item removals.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import app.ui.events.SelectionListener;

public final class AdjustListener implements SelectionListener {
    public final PhotoAdjustActivity activity;

    public AdjustListener(PhotoAdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(int index, boolean doAnimation) {
        // Only the activity is passed on; the index and animation flag are dropped.
        PhotoAdjustActivity.handleSelectionChanged(this.activity);
    }

    @Override
    public final void onItemRemoved(int index) {
    }
}
