/*
 * Lists four states for an edit tool item, plus Kotlin enum entries.
 */
package app.beautify;

public enum EditToolItemState {
    None,
    Running,
    Complete,
    Error;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
