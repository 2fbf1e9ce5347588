package com.milaren.asp.bean;

import app.geo.CanvasHelper;
import java.util.List;
import kq.l_2;
import util.HashCombiner;

public final class PayFeaturesGoods {
    public static final int $stable = 8;
    private List<PayFeaturesCard> cards;
    private String goodsCategory;
    private String goodsName;
    private String id;

    @Override
    public final int hashCode() {
        // cards.hashCode() hashes every PayFeaturesCard in order, so each card needs a non-null
        // appleProductId and type, and reordering cards changes the hash. id is hashed directly
        // and must be non-null.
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
        return CanvasHelper.appendChar(sb, this.id, ')');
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
        if (!l_2.a(this.cards, payFeaturesGoods.cards) || !l_2.a(this.goodsCategory, payFeaturesGoods.goodsCategory) || !l_2.a(this.goodsName, payFeaturesGoods.goodsName) || !l_2.a(this.id, payFeaturesGoods.id)) {
            return false;
        }
        return true;
    }
}
