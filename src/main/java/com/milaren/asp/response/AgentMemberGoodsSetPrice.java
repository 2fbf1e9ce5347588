/*
 * Holds one goods entry's price settings: an id, a commission and a current price kept as strings,
 * plus a share-button flag, all exposed read-only through getters. Equality, hashing and the text
 * form all cover the same four fields, so two instances with matching values compare equal and
 * produce the same hash.
 */
package com.milaren.asp.response;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class AgentMemberGoodsSetPrice {
    private String agentMemberGoodsId;
    private String commission;
    private String currentPrice;
    private boolean showShareBtn;

    public final String getAgentMemberGoodsId() {
        return this.agentMemberGoodsId;
    }

    public final String getCommission() {
        return this.commission;
    }

    public final String getCurrentPrice() {
        return this.currentPrice;
    }

    public final boolean getShowShareBtn() {
        return this.showShareBtn;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AgentMemberGoodsSetPrice)) {
            return false;
        }

        AgentMemberGoodsSetPrice otherTyped = (AgentMemberGoodsSetPrice) other;
        // Fields are compared in the order currentPrice, agentMemberGoodsId, showShareBtn,
        // commission, the same order hashCode folds them in; Intrinsics.areEqual treats two nulls
        // as equal.
        if (!Intrinsics.areEqual(this.currentPrice, otherTyped.currentPrice)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.agentMemberGoodsId, otherTyped.agentMemberGoodsId)) {
            return false;
        }

        if (this.showShareBtn != otherTyped.showShareBtn) {
            return false;
        }

        if (!Intrinsics.areEqual(this.commission, otherTyped.commission)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The boolean adds 1 or 0 before the running value is multiplied by 31, so flipping
        // showShareBtn alone shifts the hash by exactly 31.
        return this.commission.hashCode() + (HashCombiner.combineString(this.agentMemberGoodsId, this.currentPrice.hashCode() * 31, 31) + (this.showShareBtn ? 1 : 0)) * 31;
    }

    @Override
    public String toString() {
        return new StringBuilder("agentMemberGoodsSetPrice(currentPrice=").append(this.currentPrice)
                .append(", agentMemberGoodsId=").append(this.agentMemberGoodsId).append(", showShareBtn=")
                .append(this.showShareBtn).append(", commission=").append(this.commission).append(')').toString();
    }
}
