package app.compose;

import app.task.b0_2;

import androidx.compose.runtime.MutableState;

public final class ActionSheetState {
    public final MutableState title;
    public final MutableState actionItems;
    public final MutableState subtitle;
    public final MutableState primaryAction;
    public final MutableState secondaryAction;
    public final MutableState hint;
    public final MutableState badge;
    public final MutableState tint;
    public final MutableState visible;
    public final MutableState enabled;
    public final MutableState selected;
    public final MutableState expanded;

    /**
     * Bit 1 of i drops the given title to null; bit 2 selects the empty action list, otherwise
     * actionItems is null and the check below throws.
     */
    public ActionSheetState(CharSequence charSequence, int i) {
        charSequence = (i & 1) != 0 ? null : charSequence;
        kotlin.collections.EmptyList actionItems = (i & 2) != 0 ? kotlin.collections.EmptyList.a : null;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionItems, "actionItems");
        // Each field is observable state, so writes trigger recomposition of readers.
        this.title = b0_2.O(charSequence);
        this.actionItems = b0_2.O(actionItems);
        this.subtitle = b0_2.O(null);
        this.primaryAction = b0_2.O(null);
        this.secondaryAction = b0_2.O(null);
        this.hint = b0_2.O(null);
        this.badge = b0_2.O(null);
        this.tint = b0_2.O(null);
        this.visible = b0_2.O(null);
        this.enabled = b0_2.O(null);
        this.selected = b0_2.O(null);
        this.expanded = b0_2.O(null);
    }

    public ActionSheetState() {
        // Mask 7 sets bits 1 and 2, giving a null title and empty actions.
        this(null, 7);
    }
}
