/*
 * Calls applyPendingEdits and then closeAdjust on the same activity. The pending edits are applied
 * before the adjust screen is closed, and the task returns Unit.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;

public final class FinishAdjustTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PhotoAdjustActivity activity;

    public FinishAdjustTask(PhotoAdjustActivity photoAdjustActivity) {
        super(0);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke() {
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        photoAdjustActivity.applyPendingEdits();
        PhotoAdjustActivity.closeAdjust(photoAdjustActivity);
        return kotlin.Unit.INSTANCE;
    }
}
