package wp

/**
 * Exception with a fixed message for a null value where a non-null VH was required.
 */
class k_2 : ClassCastException("null cannot be cast to non-null type VH")
