/*
 * Single-id value holder whose equality and hash are those of its id string.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class BufferUtil {
    @NotNull
    private String id;

    @NotNull
    @Override
    public String toString() {
        return "ProductAddOrEdit(id=" + id + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BufferUtil)) return false;
        BufferUtil other = (BufferUtil) o;
        return Intrinsics.areEqual(id, other.id);
    }

    @Override
    public int hashCode() {
        // Delegates to the id string's hash, so id must be non-null, and equal ids give equal
        // hashes.
        return id.hashCode();
    }
}
