/*
 * Keeps the activity's undo and redo controls in step with the brush view. On each change it
 * reports undo as available when drawList has entries, and redo when undoList has entries.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.view.BrushView;

public final class BrushStateListener implements BrushView.OnChangeListener {
    public final PhotoAdjustActivity this$0;

    public BrushStateListener(PhotoAdjustActivity photoAdjustActivity) {
        this.this$0 = photoAdjustActivity;
    }

    @Override // com.milaren.asp.ui.photo.view.BrushView.OnChangeListener
    public final void onChanged() {
        this.this$0.updateUndoRedo(this.this$0.getBinding().viewBrush.drawList.size() > 0, this.this$0.getBinding().viewBrush.undoList.size() > 0);
    }
}
