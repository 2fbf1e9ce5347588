/*
 * Holds six agent order and withdrawal totals as strings, exposed through getters and compared by
 * value in equals, hashCode and toString. Because the amounts stay text, equality is textual:
 * "10.0" and "10.00" count as different.
 */
package com.milaren.asp.response;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class AgentOrderStatistics {
    public static final int $stable = 8;

    private String totalAlreadyWithdrawal;
    private String totalCommission;
    private String totalOrder;
    private String totalPrice;
    private String totalWithdrawal;
    private String withdrawableAmount;

    public final String getTotalAlreadyWithdrawal() {
        return this.totalAlreadyWithdrawal;
    }

    public final String getTotalCommission() {
        return this.totalCommission;
    }

    public final String getTotalOrder() {
        return this.totalOrder;
    }

    public final String getTotalPrice() {
        return this.totalPrice;
    }

    public final String getTotalWithdrawal() {
        return this.totalWithdrawal;
    }

    public final String getWithdrawableAmount() {
        return this.withdrawableAmount;
    }

    public int hashCode() {
        // Starts from totalCommission's hash times 31, folds in totalOrder, totalPrice,
        // totalAlreadyWithdrawal and totalWithdrawal through HashCombiner.combine, and adds
        // withdrawableAmount's hash last; totalCommission and withdrawableAmount are dereferenced
        // directly and must be non-null.
        return this.withdrawableAmount.hashCode() + HashCombiner.combine(this.totalWithdrawal, HashCombiner.combine(this.totalAlreadyWithdrawal, HashCombiner.combine(this.totalPrice, HashCombiner.combine(this.totalOrder, this.totalCommission.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AgentOrderStatistics)) {
            return false;
        }
        AgentOrderStatistics other = (AgentOrderStatistics) o;
        // Null-safe comparison of all six fields, the same set hashCode covers; the instanceof
        // check above rejects null and other types before the cast.
        return Intrinsics.areEqual(this.totalCommission, other.totalCommission) && Intrinsics.areEqual(this.totalOrder, other.totalOrder) && Intrinsics.areEqual(this.totalPrice, other.totalPrice) && Intrinsics.areEqual(this.totalAlreadyWithdrawal, other.totalAlreadyWithdrawal) && Intrinsics.areEqual(this.totalWithdrawal, other.totalWithdrawal) && Intrinsics.areEqual(this.withdrawableAmount, other.withdrawableAmount);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints the fields in the same order equals compares them, e.g.
        // AgentOrderStatistics(totalCommission=5, totalOrder=2, ...).
        sb.append("AgentOrderStatistics(totalCommission=");
        sb.append(this.totalCommission);
        sb.append(", totalOrder=");
        sb.append(this.totalOrder);
        sb.append(", totalPrice=");
        sb.append(this.totalPrice);
        sb.append(", totalAlreadyWithdrawal=");
        sb.append(this.totalAlreadyWithdrawal);
        sb.append(", totalWithdrawal=");
        sb.append(this.totalWithdrawal);
        sb.append(", withdrawableAmount=");
        return sb.append(this.withdrawableAmount).append(')').toString();
    }
}
