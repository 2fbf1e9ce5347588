/*
 * Callback that clears the activity's edits through the static clearEdits, then leaves edit mode.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAndCloseAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoAdjustActivity this$0;

    public ResetAndCloseAction(PhotoAdjustActivity photoAdjustActivity) {
        super(0);
        this.this$0 = photoAdjustActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // clearEdits runs before exitEditMode. Unlike FinishEditAction, the menu is not updated
        // here.
        PhotoAdjustActivity.clearEdits(this.this$0);
        this.this$0.exitEditMode();
        return Unit.INSTANCE;
    }
}
