package app.photo.adjust;

import app.beautify2.FilterContext;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import app.imageload.ViewHelpersKt;
import app.ui.menu.ErasePenPanelFragment;

/**
 * Requires a login before running the colour-paint save.
 */
public final class OpenBrushTask extends kq.m_2 implements jq.a_2 {
    public final ErasePenPanelFragment adjustFragment;
    public final PhotoAdjustActivity activity;
    public final kq.x_2<FilterContext> brushTarget;

    public OpenBrushTask(ErasePenPanelFragment erasePenPanelFragment, PhotoAdjustActivity photoAdjustActivity, kq.x_2<FilterContext> objectRef) {
        super(0);
        this.adjustFragment = erasePenPanelFragment;
        this.activity = photoAdjustActivity;
        this.brushTarget = objectRef;
    }

    @Override
    public final Object u() {
        ViewHelpersKt.requireLogin(this.adjustFragment, new ColorPaintSaveTask(this.activity, this.brushTarget));
        return wp.n_2.a;
    }
}
