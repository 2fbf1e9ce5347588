/*
 * Pairs an id with a type name, both readable through getters and neither settable through any
 * public method. Equality and hashing cover exactly these two strings.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class AdviceType {
    /**
     * ID 类型
     */
    @NotNull
    private String id;

    /**
     * 类型名称
     */
    @NotNull
    private String typeName;

    @NotNull
    @Override
    public String toString() {
        return "AdviceType(id=" + id + ", typeName=" + typeName + ")";
    }

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdviceType)) return false;
        AdviceType other = (AdviceType) o;
        // Both strings must match under null-tolerant areEqual; matching on id alone is not
        // enough.
        return Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(typeName, other.typeName);
    }

    @Override
    public int hashCode() {
        // Combines as 31 * id hash + typeName hash; for example, hashes 1 and 2 give 33. Both
        // strings must be non-null.
        int result = id.hashCode();
        return 31 * result + typeName.hashCode();
    }
}
