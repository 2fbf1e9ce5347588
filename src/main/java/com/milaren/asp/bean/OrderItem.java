/*
 * Records one order with its agent commission breakdown, membership type and timing, prices and
 * add time; all seventeen fields are held as strings. equals, hashCode and toString cover every
 * field, while getters expose only seven and no setters exist, so this class never changes an
 * order once built. Because amounts and rates are strings, comparison is textual: a totalPrice of
 * "9.9" and one of "9.90" make two otherwise identical orders unequal. Any arithmetic needs the
 * caller to parse the value first.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class OrderItem {
    public static final int $stable = 8;
    private String addTime;
    private String agentCommission;
    private String agentCommissionRate;
    private String agentNickName;
    private String agentUserName;
    private String memberTimeType;
    private String memberTimeTypeName;
    private String memberTypeId;
    private String memberTypeName;
    private String orderId;
    private String orderStatus;
    private String outOrderId;
    private String parentAgentCommission;
    private String parentAgentCommissionRate;
    private String reducePrice;
    private String subAgentCommission;
    private String totalPrice;

    /**
     * Seeds with orderId times 31, threads fifteen further fields through
     * HashCombiner.combineString in the order toString prints them, and adds subAgentCommission's
     * hash last. orderId and subAgentCommission are dereferenced directly, so a null in either
     * throws NullPointerException here even though equals accepts nulls. Keep equals and this
     * chain over the same fields, since hashing a field that equals ignores would let equal orders
     * hash differently.
     */
    @Override
    public final int hashCode() {
        return this.subAgentCommission.hashCode() + HashCombiner.combineString(this.memberTimeTypeName, HashCombiner.combineString(this.memberTimeType, HashCombiner.combineString(this.memberTypeName, HashCombiner.combineString(this.memberTypeId, HashCombiner.combineString(this.agentNickName, HashCombiner.combineString(this.addTime, HashCombiner.combineString(this.agentUserName, HashCombiner.combineString(this.agentCommissionRate, HashCombiner.combineString(this.parentAgentCommissionRate, HashCombiner.combineString(this.agentCommission, HashCombiner.combineString(this.parentAgentCommission, HashCombiner.combineString(this.reducePrice, HashCombiner.combineString(this.totalPrice, HashCombiner.combineString(this.orderStatus, HashCombiner.combineString(this.outOrderId, this.orderId.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OrderListInfo(orderId=");
        sb.append(this.orderId);
        sb.append(", outOrderId=");
        sb.append(this.outOrderId);
        sb.append(", orderStatus=");
        sb.append(this.orderStatus);
        sb.append(", totalPrice=");
        sb.append(this.totalPrice);
        sb.append(", reducePrice=");
        sb.append(this.reducePrice);
        sb.append(", parentAgentCommission=");
        sb.append(this.parentAgentCommission);
        sb.append(", agentCommission=");
        sb.append(this.agentCommission);
        sb.append(", parentAgentCommissionRate=");
        sb.append(this.parentAgentCommissionRate);
        sb.append(", agentCommissionRate=");
        sb.append(this.agentCommissionRate);
        sb.append(", agentUserName=");
        sb.append(this.agentUserName);
        sb.append(", addTime=");
        sb.append(this.addTime);
        sb.append(", agentNickName=");
        sb.append(this.agentNickName);
        sb.append(", memberTypeId=");
        sb.append(this.memberTypeId);
        sb.append(", memberTypeName=");
        sb.append(this.memberTypeName);
        sb.append(", memberTimeType=");
        sb.append(this.memberTimeType);
        sb.append(", memberTimeTypeName=");
        sb.append(this.memberTimeTypeName);
        sb.append(", subAgentCommission=");
        return sb.append(this.subAgentCommission).append(')').toString();
    }

    /**
     * Commission and rate come back as raw strings exactly as stored; no parsing or formatting
     * happens here.
     */
    public final String getAgentCommission() {
        return this.agentCommission;
    }

    public final String getAgentCommissionRate() {
        return this.agentCommissionRate;
    }

    public final String getAgentUserName() {
        return this.agentUserName;
    }

    public final String getMemberTypeName() {
        return this.memberTypeName;
    }

    public final String getOutOrderId() {
        return this.outOrderId;
    }

    /**
     * Compares the seventeen fields one by one, starting with orderId and returning false at the
     * first mismatch. Intrinsics.areEqual treats two nulls as equal, so orders missing the same
     * optional fields still match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderItem)) {
            return false;
        }
        OrderItem orderItem = (OrderItem) obj;
        if (!Intrinsics.areEqual(this.orderId, orderItem.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outOrderId, orderItem.outOrderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderStatus, orderItem.orderStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalPrice, orderItem.totalPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reducePrice, orderItem.reducePrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentAgentCommission, orderItem.parentAgentCommission)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agentCommission, orderItem.agentCommission)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentAgentCommissionRate, orderItem.parentAgentCommissionRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agentCommissionRate, orderItem.agentCommissionRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agentUserName, orderItem.agentUserName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addTime, orderItem.addTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agentNickName, orderItem.agentNickName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberTypeId, orderItem.memberTypeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberTypeName, orderItem.memberTypeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberTimeType, orderItem.memberTimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberTimeTypeName, orderItem.memberTimeTypeName)) {
            return false;
        }
        // subAgentCommission is the last field checked, matching its place as the final term of
        // hashCode.
        return Intrinsics.areEqual(this.subAgentCommission, orderItem.subAgentCommission);
    }

    public final String getSubAgentCommission() {
        return this.subAgentCommission;
    }

    /**
     * Returned as stored, so a caller summing prices must parse each string and handle text that
     * is not a number.
     */
    public final String getTotalPrice() {
        return this.totalPrice;
    }
}
