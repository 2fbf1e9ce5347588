/*
 * Carries one member goods entry: identifiers, a member name and time type, price and commission
 * values held as strings, and two button flags. Value equality and hashing cover all eleven
 * fields. Setters exist only for agentMemberGoodsId, commission, currentPrice and showShareBtn.
 * Those four are therefore the values that can change after creation, and each such change alters
 * the hash.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

public final class MemberGoodsListInfo {
    public static final int $stable = 8;

    private String agentMemberGoodsId;

    private String commission;

    /**
     * Prices are kept as text, so comparison is textual: "9.9" and "9.90" are unequal in equals
     * and hash differently.
     */
    private String currentPrice;

    private String maxPrice;

    private String memberName;

    private String memberPrice;

    private String memberTimeType;

    private String memberTypeItemId;

    private String minPrice;
    /**
     * These boolean flags enter the hash as 1 for true and 0 for false, and both are compared in
     * equals.
     */
    private boolean showSetPriceBtn;
    private boolean showShareBtn;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberGoodsListInfo)) {
            return false;
        }
        MemberGoodsListInfo memberGoodsListInfo = (MemberGoodsListInfo) obj;
        // Strings are compared through areEqual, which treats two nulls as equal and a null
        // against a value as unequal. The two flags are compared with ==.
        return Intrinsics.areEqual(this.memberTypeItemId, memberGoodsListInfo.memberTypeItemId) && Intrinsics.areEqual(this.memberPrice, memberGoodsListInfo.memberPrice) && Intrinsics.areEqual(this.memberTimeType, memberGoodsListInfo.memberTimeType) && Intrinsics.areEqual(this.memberName, memberGoodsListInfo.memberName) && Intrinsics.areEqual(this.currentPrice, memberGoodsListInfo.currentPrice) && Intrinsics.areEqual(this.agentMemberGoodsId, memberGoodsListInfo.agentMemberGoodsId) && Intrinsics.areEqual(this.minPrice, memberGoodsListInfo.minPrice) && Intrinsics.areEqual(this.maxPrice, memberGoodsListInfo.maxPrice) && Intrinsics.areEqual(this.commission, memberGoodsListInfo.commission) && this.showShareBtn == memberGoodsListInfo.showShareBtn && this.showSetPriceBtn == memberGoodsListInfo.showSetPriceBtn;
    }

    public final String getAgentMemberGoodsId() {
        return this.agentMemberGoodsId;
    }

    public final String getCommission() {
        return this.commission;
    }

    public final String getCurrentPrice() {
        return this.currentPrice;
    }

    public final String getMaxPrice() {
        return this.maxPrice;
    }

    public final String getMemberName() {
        return this.memberName;
    }

    public final String getMemberPrice() {
        return this.memberPrice;
    }

    public final String getMemberTypeItemId() {
        return this.memberTypeItemId;
    }

    public final String getMinPrice() {
        return this.minPrice;
    }

    public final boolean isShowSetPriceBtn() {
        return this.showSetPriceBtn;
    }

    public final boolean isShowShareBtn() {
        return this.showShareBtn;
    }

    public final void setAgentMemberGoodsId(String agentMemberGoodsId) {
        // The setters reject null, so a field set through them stays non-null afterwards.
        Intrinsics.checkNotNullParameter(agentMemberGoodsId, "<set-?>");
        this.agentMemberGoodsId = agentMemberGoodsId;
    }

    public final void setCommission(String commission) {
        Intrinsics.checkNotNullParameter(commission, "<set-?>");
        this.commission = commission;
    }

    public final void setCurrentPrice(String currentPrice) {
        Intrinsics.checkNotNullParameter(currentPrice, "<set-?>");
        this.currentPrice = currentPrice;
    }

    /**
     * Changing this flag changes the results of equals and hashCode.
     */
    public final void setShowShareBtn(boolean showShareBtn) {
        this.showShareBtn = showShareBtn;
    }

    @Override
    public final int hashCode() {
        // Each string field is dereferenced, so a field that is still null makes hashCode throw
        // where equals would not. The booleans contribute 1 or 0.
        int result = this.memberTypeItemId.hashCode();
        result = result * 31 + this.memberPrice.hashCode();
        result = result * 31 + this.memberTimeType.hashCode();
        result = result * 31 + this.memberName.hashCode();
        result = result * 31 + this.currentPrice.hashCode();
        result = result * 31 + this.agentMemberGoodsId.hashCode();
        result = result * 31 + this.minPrice.hashCode();
        result = result * 31 + this.maxPrice.hashCode();
        result = result * 31 + this.commission.hashCode();
        result = result * 31 + (this.showShareBtn ? 1 : 0);
        return result * 31 + (this.showSetPriceBtn ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The field order here matches equals and hashCode rather than declaration order.
        StringBuilder builder = new StringBuilder("MemberGoodsListInfo(memberTypeItemId=");
        builder.append(this.memberTypeItemId);
        builder.append(", memberPrice=");
        builder.append(this.memberPrice);
        builder.append(", memberTimeType=");
        builder.append(this.memberTimeType);
        builder.append(", memberName=");
        builder.append(this.memberName);
        builder.append(", currentPrice=");
        builder.append(this.currentPrice);
        builder.append(", agentMemberGoodsId=");
        builder.append(this.agentMemberGoodsId);
        builder.append(", minPrice=");
        builder.append(this.minPrice);
        builder.append(", maxPrice=");
        builder.append(this.maxPrice);
        builder.append(", commission=");
        builder.append(this.commission);
        builder.append(", showShareBtn=");
        builder.append(this.showShareBtn);
        builder.append(", showSetPriceBtn=");
        builder.append(this.showSetPriceBtn);
        builder.append(')');
        return builder.toString();
    }
}
