/*
 * Holds six agent-wide order, payment, agent-count and commission figures as strings, readable
 * through getters and compared by value. equals and toString walk the fields starting from
 * totalOrderCount, while hashCode seeds from totalOrderCount and finishes with totalCommission;
 * figures kept as text compare as text, so "3" and "03" differ.
 */
package com.milaren.asp.response;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class AgentStatistics {
    public static final int $stable = 8;

    private String agentCount;
    private String paidOrderAmount;
    private String paidOrderCount;
    private String totalCommission;
    private String totalOrderAmount;
    private String totalOrderCount;

    public final String getAgentCount() {
        return this.agentCount;
    }

    public final String getPaidOrderAmount() {
        return this.paidOrderAmount;
    }

    public final String getPaidOrderCount() {
        return this.paidOrderCount;
    }

    public final String getTotalCommission() {
        return this.totalCommission;
    }

    public final String getTotalOrderAmount() {
        return this.totalOrderAmount;
    }

    public final String getTotalOrderCount() {
        return this.totalOrderCount;
    }

    public int hashCode() {
        // totalOrderCount's hash times 31 seeds the chain, then paidOrderCount, totalOrderAmount,
        // paidOrderAmount and agentCount go through HashCombiner.combine, and totalCommission's
        // hash is added last; the two directly dereferenced fields must be non-null.
        return this.totalCommission.hashCode() + HashCombiner.combine(this.agentCount, HashCombiner.combine(this.paidOrderAmount, HashCombiner.combine(this.totalOrderAmount, HashCombiner.combine(this.paidOrderCount, this.totalOrderCount.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AgentStatistics)) {
            return false;
        }
        AgentStatistics other = (AgentStatistics) o;
        // Each field is compared null-safely, so two null values count as equal; the field set
        // matches the one hashCode uses.
        return Intrinsics.areEqual(this.totalOrderCount, other.totalOrderCount) && Intrinsics.areEqual(this.paidOrderCount, other.paidOrderCount) && Intrinsics.areEqual(this.totalOrderAmount, other.totalOrderAmount) && Intrinsics.areEqual(this.paidOrderAmount, other.paidOrderAmount) && Intrinsics.areEqual(this.agentCount, other.agentCount) && Intrinsics.areEqual(this.totalCommission, other.totalCommission);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints every field in the same order as equals compares them.
        sb.append("AgentStatistics(totalOrderCount=");
        sb.append(this.totalOrderCount);
        sb.append(", paidOrderCount=");
        sb.append(this.paidOrderCount);
        sb.append(", totalOrderAmount=");
        sb.append(this.totalOrderAmount);
        sb.append(", paidOrderAmount=");
        sb.append(this.paidOrderAmount);
        sb.append(", agentCount=");
        sb.append(this.agentCount);
        sb.append(", totalCommission=");
        return sb.append(this.totalCommission).append(')').toString();
    }
}
