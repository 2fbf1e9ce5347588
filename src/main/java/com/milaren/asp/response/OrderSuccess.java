/*
 * Reports whether an order went through, together with an expiry time string; equals, hashCode and
 * toString all cover both fields.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;

public final class OrderSuccess {
    private boolean orderSuccess;
    private String expireTime;

    public final String getExpireTime() {
        return expireTime;
    }

    public final boolean getOrderSuccess() {
        return orderSuccess;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof OrderSuccess)) {
            return false;
        }

        OrderSuccess otherTyped = (OrderSuccess) other;
        if (this.orderSuccess != otherTyped.orderSuccess) {
            return false;
        }

        if (!Intrinsics.areEqual(this.expireTime, otherTyped.expireTime)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The flag adds 31 or nothing to the expiry hash: with an expireTime hash of 100, true
        // gives 131 and false gives 100.
        return this.expireTime.hashCode() + ((this.orderSuccess ? 1 : 0) * 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("OrderSuccess(orderSuccess=").append(this.orderSuccess).append(", expireTime=").append(this.expireTime).append(')').toString();
    }
}
