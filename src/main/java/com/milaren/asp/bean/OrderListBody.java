/*
 * Wraps a mutable list of OrderItem entries that starts empty, and hands equality and hashing to
 * the list. getList returns the stored list itself, so callers that add or remove items change
 * what this object's equals and hashCode return.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OrderListBody {
    public static final int $stable = 8;
    private ArrayList<OrderItem> list = new ArrayList<>();

    public final ArrayList<OrderItem> getList() {
        return this.list;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderListBody)) {
            return false;
        }
        OrderListBody other2 = (OrderListBody) other;
        if (!Intrinsics.areEqual(this.list, other2.list)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // ArrayList.hashCode combines element hashes in list order, so the same items in a
        // different order usually hash differently and never compare equal.
        return this.list.hashCode();
    }

    @Override
    public String toString() {
        return "OrderListBody(list=" + this.list + ')';
    }
}
