package app.compose;

import app.task.b0_2;

import w0.v1_2;

public final class ActionSheetState {
    public final v1_2 title;
    public final v1_2 actionItems;
    public final v1_2 subtitle;
    public final v1_2 primaryAction;
    public final v1_2 secondaryAction;
    public final v1_2 hint;
    public final v1_2 badge;
    public final v1_2 tint;
    public final v1_2 visible;
    public final v1_2 enabled;
    public final v1_2 selected;
    public final v1_2 expanded;

    /**
     * Bit 1 of i drops the given title to null; bit 2 selects the empty action list, otherwise
     * actionItems is null and the check below throws.
     */
    public ActionSheetState(CharSequence charSequence, int i) {
        charSequence = (i & 1) != 0 ? null : charSequence;
        xp.t_2 actionItems = (i & 2) != 0 ? xp.t_2.a : null;
        kq.l_2.f(actionItems, "actionItems");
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
