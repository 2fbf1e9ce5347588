/*
 * Describes one purchasable feature card: product id, points cost, display mode, id, name, a batch
 * marker, price and type. There is no constructor or setter, so values are only read back through
 * getters. equals, hashCode and toString all use the eight fields in the same order, with isBatch
 * placed between name and price.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashCombiner;

public final class PayFeaturesCard {
    public static final int $stable = 0;
    private String appleProductId;
    private int costPoints;
    private String displayMode;
    private String id;
    /**
     * An int marker rather than a boolean, so equals compares its exact value.
     */
    private int isBatch;
    private String name;
    private double price;
    private String type;

    public final int getCostPoints() {
        return this.costPoints;
    }

    public final String getDisplayMode() {
        return this.displayMode;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final double getPrice() {
        return this.price;
    }

    public final int getIsBatch() {
        return this.isBatch;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayFeaturesCard)) {
            return false;
        }
        PayFeaturesCard payFeaturesCard = (PayFeaturesCard) obj;
        // Strings are compared with Intrinsics.areEqual, which accepts nulls. The ints are
        // compared with !=, and the price is compared with Double.compare, so a NaN price equals
        // another NaN price.
        if (!Intrinsics.areEqual(this.appleProductId, payFeaturesCard.appleProductId) || this.costPoints != payFeaturesCard.costPoints || !Intrinsics.areEqual(this.displayMode, payFeaturesCard.displayMode) || !Intrinsics.areEqual(this.id, payFeaturesCard.id) || !Intrinsics.areEqual(this.name, payFeaturesCard.name) || this.isBatch != payFeaturesCard.isBatch || Double.compare(this.price, payFeaturesCard.price) != 0 || !Intrinsics.areEqual(this.type, payFeaturesCard.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from appleProductId's hash times 31, folds in costPoints, displayMode, id, name
        // and isBatch through HashCombiner, adds the price hash and multiplies by 31, then adds
        // type's hash.
        return this.type.hashCode() + ((Double.hashCode(this.price) + HashCombiner.combineInt(this.isBatch, HashCombiner.combine(this.name, HashCombiner.combine(this.id, HashCombiner.combine(this.displayMode, HashCombiner.combineInt(this.costPoints, this.appleProductId.hashCode() * 31, 31), 31), 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PayFeaturesCard(appleProductId=");
        sb.append(this.appleProductId);
        sb.append(", costPoints=");
        sb.append(this.costPoints);
        sb.append(", displayMode=");
        sb.append(this.displayMode);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", isBatch=");
        sb.append(this.isBatch);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", type=");
        return sb.append(this.type).append(')').toString();
    }
}
