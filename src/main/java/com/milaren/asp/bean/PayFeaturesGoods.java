/*
 * Groups a list of PayFeaturesCard entries under a goods category, a name and an id. Only the card
 * list has a getter, and equals, hashCode and toString cover all four fields with cards first.
 */
package com.milaren.asp.bean;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import hashing.HashCombiner;

public final class PayFeaturesGoods {
    public static final int $stable = 8;
    private List<PayFeaturesCard> cards;
    private String goodsCategory;
    private String goodsName;
    private String id;

    @Override
    public final int hashCode() {
        // Starts from the card list's hash times 31, folds in goodsCategory and then goodsName
        // through HashCombiner, and adds id's hash last. Because the list's hash is computed from
        // its elements, changing a card inside the list changes this value.
        return this.id.hashCode() + HashCombiner.combine(this.goodsName, HashCombiner.combine(this.goodsCategory, this.cards.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PayFeaturesGoods(cards=");
        sb.append(this.cards);
        sb.append(", goodsCategory=");
        sb.append(this.goodsCategory);
        sb.append(", goodsName=");
        sb.append(this.goodsName);
        sb.append(", id=");
        return sb.append(this.id).append(')').toString();
    }

    public final List<PayFeaturesCard> getCards() {
        return this.cards;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayFeaturesGoods)) {
            return false;
        }
        PayFeaturesGoods payFeaturesGoods = (PayFeaturesGoods) obj;
        // The card lists must be equal element by element and in order, which calls
        // PayFeaturesCard.equals on each pair.
        if (!Intrinsics.areEqual(this.cards, payFeaturesGoods.cards) || !Intrinsics.areEqual(this.goodsCategory, payFeaturesGoods.goodsCategory) || !Intrinsics.areEqual(this.goodsName, payFeaturesGoods.goodsName) || !Intrinsics.areEqual(this.id, payFeaturesGoods.id)) {
            return false;
        }
        return true;
    }
}
