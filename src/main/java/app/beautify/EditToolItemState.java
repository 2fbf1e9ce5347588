package app.beautify;

/**
 * Declaration order sets ordinal(), so inserting or reordering constants shifts it.
 */
public enum EditToolItemState {
    None,
    Running,
    Complete,
    Error;

    private static final dq.a_2 ENTRIES = new dq.b_2<>(values());
}
