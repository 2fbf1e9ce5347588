/*
 * Task that puts saving the brush painting behind a login requirement. On invoke it hands
 * requireLogin the panel fragment and a new ColorPaintSaveTask built from the same activity and
 * the shared FilterContext ref. The ref is passed through without being read, so the save task
 * sees its value at its own run time.
 */
package app.photo.adjust;

import app.beautify2.FilterContext;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import app.imageload.ViewHelpersKt;
import app.ui.menu.ErasePenPanelFragment;

public final class OpenBrushTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ErasePenPanelFragment adjustFragment;
    public final PhotoAdjustActivity activity;
    public final kotlin.jvm.internal.Ref.ObjectRef<FilterContext> brushTarget;

    public OpenBrushTask(ErasePenPanelFragment erasePenPanelFragment, PhotoAdjustActivity photoAdjustActivity, kotlin.jvm.internal.Ref.ObjectRef<FilterContext> objectRef) {
        super(0);
        this.adjustFragment = erasePenPanelFragment;
        this.activity = photoAdjustActivity;
        this.brushTarget = objectRef;
    }

    @Override
    public final Object invoke() {
        ViewHelpersKt.requireLogin(this.adjustFragment, new ColorPaintSaveTask(this.activity, this.brushTarget));
        return kotlin.Unit.INSTANCE;
    }
}
