/*
 * Describes one membership promotion as eleven string fields covering membership time type, name,
 * prices, a promotion code, share counts, add and invalid times, and an agent code. Every field
 * starts as an empty string, and there is no constructor or setter. Only six fields have getters,
 * but equals, hashCode and toString all walk the eleven fields in the same declared order.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashCombiner;

public final class GoodsPromotion {
    public static final int $stable = 8;
    /**
     * Because every field starts as an empty string, a promotion that is never filled reads back
     * "" from each getter instead of null.
     */
    private String memberTimeType = "";
    private String memberTimeTypeName = "";
    private String memberName = "";
    private String currentPrice = "";
    private String promotionCode = "";
    /**
     * The share counts are kept as strings, so any arithmetic on them needs parsing by the caller.
     */
    private String shareNumToday = "";
    private String shareNumTotal = "";
    private String addTime = "";
    private String invalidTime = "";
    private String agentCode = "";
    private String memberPrice = "";

    public final String getAgentCode() {
        return this.agentCode;
    }

    public final String getCurrentPrice() {
        return this.currentPrice;
    }

    public final String getMemberName() {
        return this.memberName;
    }

    public final String getMemberPrice() {
        return this.memberPrice;
    }

    public final String getMemberTimeTypeName() {
        return this.memberTimeTypeName;
    }

    public final String getPromotionCode() {
        return this.promotionCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoodsPromotion)) {
            return false;
        }
        GoodsPromotion goodsPromotion = (GoodsPromotion) obj;
        // Two promotions are equal only when all eleven strings match, including the share counts
        // and times that have no getters.
        if (!Intrinsics.areEqual(this.memberTimeType, goodsPromotion.memberTimeType) || !Intrinsics.areEqual(this.memberTimeTypeName, goodsPromotion.memberTimeTypeName) || !Intrinsics.areEqual(this.memberName, goodsPromotion.memberName) || !Intrinsics.areEqual(this.currentPrice, goodsPromotion.currentPrice) || !Intrinsics.areEqual(this.promotionCode, goodsPromotion.promotionCode) || !Intrinsics.areEqual(this.shareNumToday, goodsPromotion.shareNumToday) || !Intrinsics.areEqual(this.shareNumTotal, goodsPromotion.shareNumTotal) || !Intrinsics.areEqual(this.addTime, goodsPromotion.addTime) || !Intrinsics.areEqual(this.invalidTime, goodsPromotion.invalidTime) || !Intrinsics.areEqual(this.agentCode, goodsPromotion.agentCode) || !Intrinsics.areEqual(this.memberPrice, goodsPromotion.memberPrice)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the hash inside out: it starts from memberTimeType's hash times 31 and folds in
        // each following field through HashCombiner with a factor of 31, from memberTimeTypeName
        // through agentCode. It adds memberPrice's hash last.
        return this.memberPrice.hashCode() + HashCombiner.combine(this.agentCode, HashCombiner.combine(this.invalidTime, HashCombiner.combine(this.addTime, HashCombiner.combine(this.shareNumTotal, HashCombiner.combine(this.shareNumToday, HashCombiner.combine(this.promotionCode, HashCombiner.combine(this.currentPrice, HashCombiner.combine(this.memberName, HashCombiner.combine(this.memberTimeTypeName, this.memberTimeType.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Fields are printed in declaration order as name=value pairs, so an empty field shows as
        // nothing after its equals sign.
        StringBuilder sb = new StringBuilder("GoodsPromotion(memberTimeType=");
        sb.append(this.memberTimeType);
        sb.append(", memberTimeTypeName=");
        sb.append(this.memberTimeTypeName);
        sb.append(", memberName=");
        sb.append(this.memberName);
        sb.append(", currentPrice=");
        sb.append(this.currentPrice);
        sb.append(", promotionCode=");
        sb.append(this.promotionCode);
        sb.append(", shareNumToday=");
        sb.append(this.shareNumToday);
        sb.append(", shareNumTotal=");
        sb.append(this.shareNumTotal);
        sb.append(", addTime=");
        sb.append(this.addTime);
        sb.append(", invalidTime=");
        sb.append(this.invalidTime);
        sb.append(", agentCode=");
        sb.append(this.agentCode);
        sb.append(", memberPrice=");
        return sb.append(this.memberPrice).append(')').toString();
    }
}
