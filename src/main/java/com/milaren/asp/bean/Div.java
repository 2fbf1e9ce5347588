/*
 * Models a typed node with a list of ChildItem children; equality, hashing and toString cover both
 * the list and the type.
 */
package com.milaren.asp.bean;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Div {
    public static final int $stable = 8;

    private List<ChildItem> children;
    private String type;

    public final List<ChildItem> getChildren() {
        return children;
    }

    public final String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Div)) return false;

        Div div = (Div) o;

        // List equality compares children pairwise and in order, using ChildItem's own equals.
        if (!Intrinsics.areEqual(children, div.children)) return false;
        return Intrinsics.areEqual(type, div.type);
    }

    @Override
    public int hashCode() {
        // Both children and type must be non-null here, because each is dereferenced for its hash.
        int result = children.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Div(" +
                "children=" + children +
                ", type=" + type +
                ')';
    }
}
