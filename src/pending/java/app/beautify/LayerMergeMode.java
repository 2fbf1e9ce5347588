package app.beautify;

import dq.a_2;
import dq.b_2;

/**
 * Ordinal position matters: PreviewFilters maps its stored int to a constant by index, so
 * reordering changes meaning.
 */
public enum LayerMergeMode {
    Auto,
    OnlyFg,
    Original;

    private static final a_2<LayerMergeMode> ENTRIES = new b_2<>(values());
}
