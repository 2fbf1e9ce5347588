/*
 * Three layer merge modes; PreviewFilters.getLayerMergeMode picks one by its ordinal, 0, 1 or 2.
 */
package app.beautify;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayerMergeMode {
    Auto,
    OnlyFg,
    Original;

    private static final EnumEntries<LayerMergeMode> ENTRIES = EnumEntriesKt.enumEntries(values());
}
