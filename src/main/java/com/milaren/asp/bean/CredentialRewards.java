/*
 * Holds a goods entry's id, name and category together with its list of Card items. Only the cards
 * have a getter, but equality, hashing and text output use all four fields.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CredentialRewards {
    public static final int $stable = 8;
    private ArrayList<Card> cards;
    private String goodsCategory;
    private String goodsName;
    private String id;

    public final ArrayList<Card> getCards() {
        return this.cards;
    }

    @Override
    public int hashCode() {
        // Folds id, goodsName and goodsCategory by 31, then adds the cards hash. With field hashes
        // 1, 2, 3 and 4 this gives ((1*31+2)*31+3)*31+4 = 31810.
        return this.cards.hashCode() + ((((this.id.hashCode() * 31) + this.goodsName.hashCode()) * 31 + this.goodsCategory.hashCode()) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("CredentialRewards(id=");
        sb2.append(this.id);
        sb2.append(", goodsName=");
        sb2.append(this.goodsName);
        sb2.append(", goodsCategory=");
        sb2.append(this.goodsCategory);
        sb2.append(", cards=");
        sb2.append(this.cards);
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CredentialRewards)) {
            return false;
        }
        CredentialRewards credentialRewards = (CredentialRewards) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so each field
        // pair is compared null-safely.
        return Intrinsics.areEqual(this.id, credentialRewards.id) && Intrinsics.areEqual(this.goodsName, credentialRewards.goodsName) && Intrinsics.areEqual(this.goodsCategory, credentialRewards.goodsCategory) && Intrinsics.areEqual(this.cards, credentialRewards.cards);
    }
}
