/*
 * Carries a list of PointBill entries with current and total counters. Only the list and total
 * have getters, but current still takes part in equality, hashing and toString.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListPointBill {
    public static final int $stable = 8;
    private int current;
    private List<PointBill> list;
    private int total;

    public final List<PointBill> getList() {
        return this.list;
    }

    public final int getTotal() {
        return this.total;
    }

    @Override
    public int hashCode() {
        // Computes (current*31 + list hash)*31 + total. For current 1, list hash 2 and total 3
        // that is (31+2)*31+3 = 1026.
        return Integer.hashCode(this.total) + ((this.list.hashCode() + (Integer.hashCode(this.current) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("ListPointBill(current=");
        sb2.append(this.current);
        sb2.append(", list=");
        sb2.append(this.list);
        sb2.append(", total=");
        sb2.append(this.total);
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListPointBill)) {
            return false;
        }
        ListPointBill listPointBill = (ListPointBill) obj;
        // All three fields must match. The lists are compared through areEqual, so two null lists
        // count as equal.
        return this.current == listPointBill.current && Intrinsics.areEqual(this.list, listPointBill.list) && this.total == listPointBill.total;
    }
}
