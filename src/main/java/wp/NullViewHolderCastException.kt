/*
 * Thrown with a fixed message describing a null cast to non-null VH.
 */
package wp

class NullViewHolderCastException : ClassCastException("null cannot be cast to non-null type VH")
