/*
 * Holds a phone, a time and a commission value as strings, readable through getters only.
 * Equality, hashing and the text form are all built from just those three fields.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;

public final class FindCommission {

    public static final int $stable = 8;
    private String commission;
    private String phone;
    private String time;

    public final String getCommission() {
        return this.commission;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getTime() {
        return this.time;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FindCommission)) {
            return false;
        }
        FindCommission findCommission = (FindCommission) object;
        // Each pair goes through areEqual, which counts two nulls as equal and otherwise uses
        // String.equals.
        if (!Intrinsics.areEqual(this.phone, findCommission.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, findCommission.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commission, findCommission.commission)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int phoneHash = this.phone.hashCode();
        int timeHash = this.time.hashCode();
        // Combines as (phone*31 + time)*31 + commission; for example, hashes 1, 2 and 3 give
        // (31+2)*31+3 = 1026.
        return (timeHash = (phoneHash * 31 + timeHash) * 31 + this.commission.hashCode());
    }

    public String toString() {
        return "FindCommission(phone=" + this.phone + ", time=" + this.time + ", commission=" + this.commission + ")";
    }
}
