/*
 * Represents a payment option with an id, a mark and a name, of which only the id has a getter;
 * equality, hash and text form use all three strings.
 */
package com.milaren.asp.response;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class WxPaymentDto {

    private String id;
    private String mark;
    private String name;

    public final String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof WxPaymentDto)) {
            return false;
        }

        WxPaymentDto otherTyped = (WxPaymentDto) other;
        if (!Intrinsics.areEqual(this.id, otherTyped.id)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.mark, otherTyped.mark)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.name, otherTyped.name)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // id is hashed innermost, mark is combined next and name's hash is added last, matching
        // the order in which equals compares them.
        return this.name.hashCode() + HashCombiner.combineString(this.mark, this.id.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        // For id "1", mark "m" and name "n" the result is WxPaymentDto(id=1, mark=m, name=n).
        return new StringBuilder("WxPaymentDto(id=").append(this.id).append(", mark=").append(this.mark)
                .append(", name=").append(this.name).append(')').toString();
    }
}
