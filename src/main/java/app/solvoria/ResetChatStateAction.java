/*
 * Resets AIChatActivity to a clean selection state. Running tasks are cancelled, the background
 * flag and completed count are reset and selections are cleared; then the selection bar, image
 * list and buttons are redrawn in that order.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.AIChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetChatStateAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final AIChatActivity activity;

    @Override
    public final Unit invoke(Integer num) {
        // The integer argument is only unboxed, which throws NullPointerException for null.
        num.intValue();
        String str = AIChatActivity.defaultKey;
        AIChatActivity aIChatActivity = this.activity;
        aIChatActivity.cancelTasks();
        aIChatActivity.movingToBackground = false;
        aIChatActivity.completedCount = 0;
        // Selections are cleared before updateSelectionBar so that the bar is drawn from the
        // emptied set.
        aIChatActivity.selectedIds.clear();
        aIChatActivity.updateSelectionBar();
        aIChatActivity.refreshImageList();
        aIChatActivity.updateButtons();
        return Unit.INSTANCE;
    }

    public ResetChatStateAction(AIChatActivity aIChatActivity) {
        super(1);
        this.activity = aIChatActivity;
    }
}
