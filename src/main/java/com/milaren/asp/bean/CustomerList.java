/*
 * Holds one customer row of user name, paid value and expiry time, readable through getters, with
 * value equality over all three fields.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerList {
    public static final int $stable = 8;

    private String userName;
    private String paid;
    private String expireTime;

    public final String getExpireTime() {
        return expireTime;
    }
    public final String getPaid() {
        return paid;
    }

    public final String getUserName() {
        return userName;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CustomerList)) return false;

        CustomerList that = (CustomerList) o;

        // Each field is compared with Intrinsics.areEqual, so two nulls match and a null never
        // equals a non-null value.
        if (!Intrinsics.areEqual(userName, that.userName)) return false;
        if (!Intrinsics.areEqual(paid, that.paid)) return false;
        return Intrinsics.areEqual(expireTime, that.expireTime);
    }

    @Override
    public int hashCode() {
        // Unlike equals, hashing calls hashCode on each field directly, so all three must be
        // non-null; for "a", "b", "c" the result is (97*31+98)*31+99 = 96354.
        int result = userName.hashCode();
        result = 31 * result + paid.hashCode();
        result = 31 * result + expireTime.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CustomerList(" +
                "userName=" + userName +
                ", paid=" + paid +
                ", expireTime=" + expireTime +
                ')';
    }
}
