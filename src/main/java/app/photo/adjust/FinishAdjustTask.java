package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;

/**
 * Commits pending edits before closing the adjust screen, so closing does not drop them.
 */
public final class FinishAdjustTask extends kq.m_2 implements jq.a_2 {
    public final PhotoAdjustActivity activity;

    public FinishAdjustTask(PhotoAdjustActivity photoAdjustActivity) {
        super(0);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object u() {
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        photoAdjustActivity.applyPendingEdits();
        PhotoAdjustActivity.closeAdjust(photoAdjustActivity);
        return wp.n_2.a;
    }
}
