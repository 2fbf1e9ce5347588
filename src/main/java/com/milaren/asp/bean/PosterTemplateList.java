/*
 * Wraps an ArrayList of Poster items and delegates equality and hashing to it. Two wrappers match
 * when their lists hold equal posters in the same order.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PosterTemplateList {
    public static final int $stable = 8;
    private ArrayList<Poster> list;

    public final ArrayList<Poster> getList() {
        return this.list;
    }

    @Override
    public int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public String toString() {
        return "PosterTemplateListBean(list=" + this.list + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PosterTemplateList)) {
            return false;
        }
        // This comparison is null-safe through areEqual, so two null lists are equal.
        return Intrinsics.areEqual(this.list, ((PosterTemplateList) obj).list);
    }
}
