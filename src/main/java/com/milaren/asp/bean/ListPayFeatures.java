/*
 * Wraps a single PayFeaturesGoods value and delegates equality, hashing and text output to it, so
 * two wrappers match exactly when their goods match.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

public final class ListPayFeatures {
    public static final int $stable = 8;
    private PayFeaturesGoods goods;

    public final PayFeaturesGoods getGoods() {
        return this.goods;
    }

    @Override
    public int hashCode() {
        return this.goods.hashCode();
    }

    @Override
    public String toString() {
        return "ListPayFeatures(goods=" + this.goods + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListPayFeatures)) {
            return false;
        }
        // Two instances whose goods are both null count as equal here.
        return Intrinsics.areEqual(this.goods, ((ListPayFeatures) obj).goods);
    }
}
