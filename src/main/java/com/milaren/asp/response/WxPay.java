/*
 * Holds a payment response with an app string, an order id and a numeric main order id; equals,
 * hashCode and toString cover all three fields.
 */
package com.milaren.asp.response;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class WxPay {

    private String app;

    private String orderId;

    private long orderMainId;

    public final String getApp() {
        return app;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof WxPay)) {
            return false;
        }

        WxPay otherTyped = (WxPay) other;
        if (!Intrinsics.areEqual(this.app, otherTyped.app)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.orderId, otherTyped.orderId)) {
            return false;
        }

        if (this.orderMainId != otherTyped.orderMainId) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // app is hashed innermost, orderId is combined next and the long orderMainId is added
        // through Long.hashCode, so the hash uses the same three fields that equals checks.
        return Long.hashCode(this.orderMainId) + HashCombiner.combineString(this.orderId, this.app.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        // For app "a", orderId "b" and orderMainId 7 this gives WxPay(app=a, orderId=b,
        // orderMainId=7).
        return "WxPay(app=" + this.app + ", orderId=" + this.orderId + ", orderMainId=" + this.orderMainId + ")";
    }
}
