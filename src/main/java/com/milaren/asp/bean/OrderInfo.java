/*
 * Wraps one reducePrice string, which starts as the empty string. Equality, hashing and toString
 * are based on that field alone.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

public final class OrderInfo {
    public static final int $stable = 8;
    private String reducePrice = "";

    public final String getReducePrice() {
        return this.reducePrice;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderInfo)) {
            return false;
        }
        OrderInfo other2 = (OrderInfo) other;
        if (!Intrinsics.areEqual(this.reducePrice, other2.reducePrice)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode directly on the field. This relies on reducePrice being non-null, which
        // it is from initialisation, and nothing in this class reassigns it.
        return this.reducePrice.hashCode();
    }

    @Override
    public String toString() {
        return "OrderInfo(reducePrice=" + this.reducePrice + ')';
    }
}
