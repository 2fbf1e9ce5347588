/*
 * Lists four filter kinds; Filter.getFilterKind picks one by its declaration position.
 */
package app.beautify;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterType {
    System,
    Lut,
    Group,
    Hsl;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
