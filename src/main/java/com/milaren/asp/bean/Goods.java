/*
 * Describes a purchasable goods entry by id, name and category, together with its list of cards;
 * equals and hashCode cover all four fields.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Goods {
    public static final int $stable = 8;
    private List<Card> cards;
    private String goodsCategory;
    private String goodsName;
    private String id;

    /**
     * Seeds with cards and adds id last, and both are dereferenced directly, so a null in either
     * throws NullPointerException. Because the list's hash is included, adding or removing cards
     * changes the hash of a Goods already stored in a hash set.
     */
    @Override
    public final int hashCode() {
        return this.id.hashCode() + HashCombiner.combineString(this.goodsName, HashCombiner.combineString(this.goodsCategory, this.cards.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Goods(cards=");
        sb.append(this.cards);
        sb.append(", goodsCategory=");
        sb.append(this.goodsCategory);
        sb.append(", goodsName=");
        sb.append(this.goodsName);
        sb.append(", id=");
        return sb.append(this.id).append(')').toString();
    }

    public final List<Card> getCards() {
        return this.cards;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Goods)) {
            return false;
        }
        Goods goods = (Goods) obj;
        // List equality is element by element and order-sensitive, so the same cards in another
        // order make two Goods unequal.
        if (!Intrinsics.areEqual(this.cards, goods.cards)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goodsCategory, goods.goodsCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goodsName, goods.goodsName)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, goods.id);
    }
}
