/*
 * Holds one invitation record of phone, time and status strings, read through getters and compared
 * by value.
 */
package com.milaren.asp.response;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class InviteList {
    public static final int $stable = 8;
    private String phone;
    private String status;
    private String time;

    public final String getPhone() {
        return this.phone;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTime() {
        return this.time;
    }

    public int hashCode() {
        // Seeds with phone's hash times 31, folds in time through HashCombiner.combine and adds
        // status's hash; phone and status are dereferenced directly and must be non-null.
        return this.status.hashCode() + HashCombiner.combine(this.time, this.phone.hashCode() * 31, 31);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InviteList)) {
            return false;
        }
        InviteList other = (InviteList) o;
        // Compares phone, time and status null-safely, the same fields hashCode uses.
        return Intrinsics.areEqual(this.phone, other.phone) && Intrinsics.areEqual(this.time, other.time) && Intrinsics.areEqual(this.status, other.status);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InviteList(phone=");
        sb.append(this.phone);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", status=");
        return sb.append(this.status).append(')').toString();
    }
}
