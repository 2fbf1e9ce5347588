/*
 * Wraps a single CredentialRewards value under the field name goods, and delegates equality,
 * hashing and text output to it.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

public final class Rewards {
    public static final int $stable = 8;
    private CredentialRewards goods;

    public final CredentialRewards getGoods() {
        return this.goods;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rewards)) {
            return false;
        }
        return Intrinsics.areEqual(this.goods, ((Rewards) obj).goods);
    }

    /**
     * Delegates directly, so a null goods throws NullPointerException here while equals still
     * works.
     */
    @Override
    public final int hashCode() {
        return this.goods.hashCode();
    }

    @Override
    public final String toString() {
        return "Rewards(goods=" + this.goods + ")";
    }
}
