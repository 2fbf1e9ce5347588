/*
 * Holds an immutable triple of label, code and id strings, each checked non-null when built;
 * equals compares all three and hashCode mixes the same three, so equal instances hash alike.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

/**
 * 性别
 */
public final class IxlaLorGender {
    public static final int $stable = 0;
    /**
     * Each null check throws before any field is assigned, so no instance can exist with a null
     * field.
     */
    public IxlaLorGender(String label, String code, String id) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(id, "id");
        this.label = label;
        this.code = code;
        this.id = id;
    }

    public final String getCode() { return this.code; }

    @Override
    public final String toString() { return new StringBuilder("IxlaLorGender(label=").append(this.label).append(", code=").append(this.code).append(", id=").append(this.id).append(')').toString(); }

    public final String getId() { return this.id; }

    private final String label;
    private final String code;
    private final String id;

    public final String getLabel() { return this.label; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IxlaLorGender)) return false;
        IxlaLorGender other = (IxlaLorGender) o;
        if (!Intrinsics.areEqual(label, other.label)) return false;
        if (!Intrinsics.areEqual(code, other.code)) return false;
        if (!Intrinsics.areEqual(id, other.id)) return false;
        return true;
    }

    @Override
    public final int hashCode() { return this.id.hashCode() + HashCombiner.combineString(this.code, this.label.hashCode() * 31, 31); }
}
