/*
 * Wraps a single list of feature use-count entries and delegates equality, hashing and text form
 * to that list, so two wrappers are equal when their lists hold equal entries in the same order.
 */
package com.milaren.asp.response;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AppFeatureUseTimesList {
    public static final int $stable = 8;

    private ArrayList<AppFeatureUseTimes> list;

    public final ArrayList<AppFeatureUseTimes> getList() {
        return this.list;
    }

    public int hashCode() {
        // list is dereferenced directly and must be non-null here.
        return this.list.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return (o instanceof AppFeatureUseTimesList) && Intrinsics.areEqual(this.list, ((AppFeatureUseTimesList) o).list);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppFeatureUseTimesList(list=");
        return sb.append(this.list).append(')').toString();
    }
}
