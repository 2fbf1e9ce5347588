/*
 * Holds a list of FindCommission entries and derives toString, equals and hashCode from that one
 * list.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FindCommissionList {
    private ArrayList<FindCommission> list;

    public final ArrayList<FindCommission> getList() {
        return this.list;
    }

    public final String toString() {
        return new StringBuilder("FindCommissionList(list=").append(this.list).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FindCommissionList)) {
            return false;
        }
        // Null-safe comparison: two null lists are equal, otherwise elements are compared pairwise
        // in order.
        return Intrinsics.areEqual(this.list, ((FindCommissionList) obj).list);
    }

    public final int hashCode() {
        return this.list.hashCode();
    }
}
