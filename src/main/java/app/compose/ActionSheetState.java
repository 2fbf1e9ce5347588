/*
 * Holds the observable fields of an action sheet, each wrapped in a Compose snapshot MutableState
 * so that composables reading a field recompose when it is assigned. Callers read and write the
 * public states directly. The class adds no logic beyond choosing initial values, and every field
 * except title and actionItems starts as null.
 */
package app.compose;

import androidx.compose.runtime.SnapshotStateKt;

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
     * The bits of i choose defaults: bit value 1 replaces charSequence with null, and bit value 2
     * supplies the empty list for actionItems. The no-argument constructor passes 7, so title
     * starts null and actionItems starts empty.
     */
    public ActionSheetState(CharSequence charSequence, int i) {
        charSequence = (i & 1) != 0 ? null : charSequence;
        kotlin.collections.EmptyList actionItems = (i & 2) != 0 ? kotlin.collections.EmptyList.INSTANCE : null;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionItems, "actionItems");
        // Under the structural equality policy, assigning a value that is equal by equals to the
        // current one does not notify readers.
        this.title = SnapshotStateKt.mutableStateOf(charSequence, SnapshotStateKt.structuralEqualityPolicy());
        this.actionItems = SnapshotStateKt.mutableStateOf(actionItems, SnapshotStateKt.structuralEqualityPolicy());
        this.subtitle = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.primaryAction = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.secondaryAction = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.hint = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.badge = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.tint = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.visible = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.enabled = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.selected = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.expanded = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    public ActionSheetState() {
        this(null, 7);
    }
}
