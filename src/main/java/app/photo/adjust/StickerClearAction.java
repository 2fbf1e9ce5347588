/*
 * Callback that records the "feat_sticker" event, drops the sticker view's selection, and updates
 * the menu with false.
 */
package app.photo.adjust;

import app.authority.ClickReportAgent;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StickerClearAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoAdjustActivity this$0;

    public StickerClearAction(PhotoAdjustActivity photoAdjustActivity) {
        super(0);
        this.this$0 = photoAdjustActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ClickReportAgent.reportEvent("feat_sticker");
        // selectedItem is cleared before updateMenu runs, so the menu update happens with no
        // sticker selected.
        this.this$0.getBinding().stickerView.selectedItem = null;
        this.this$0.updateMenu(false);
        return Unit.INSTANCE;
    }
}
