/*
 * Holds one id string and defines equality, hashing and printing solely by it.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class EditFragmentBase {
    /**
     * 作品编辑重新保存或者新增的标识
     */
    @NotNull
    private String id;

    @NotNull
    @Override
    public String toString() {
        return "AddOrEdit(id=" + id + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EditFragmentBase)) return false;
        EditFragmentBase other = (EditFragmentBase) o;
        return Intrinsics.areEqual(id, other.id);
    }

    @Override
    public int hashCode() {
        // Uses the id string's own hash directly, so two instances with the same id get the same
        // hash. A null id throws here.
        return id.hashCode();
    }
}
