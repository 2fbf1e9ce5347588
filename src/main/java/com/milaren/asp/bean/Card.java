/*
 * Holds one purchasable card as an immutable value with a product id, a points cost, a display
 * mode, an id, a name, an original price, a current price and a type, and it can be passed between
 * Android components as a Parcelable. writeToParcel and CardCreator.createFromParcel must handle
 * the eight fields in the same order and with the same types, because a parcel carries no field
 * names. equals, hashCode and toString all cover the same eight fields.
 */
package com.milaren.asp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import hashing.HashCombiner;

public final class Card implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android looks up this static field by name to rebuild a Card from a parcel, so it has to
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Card> CREATOR = new CardCreator();
    private final String appleProductId;
    private final int costPoints;
    private final String displayMode;
    private final String id;
    private final String name;
    private final double originalPrice;
    private final double price;
    private final String type;

    /**
     * Rebuilds cards in the field order that writeToParcel uses; adding or reordering a field
     * means changing both places together.
     */
    public static final class CardCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The arguments are read in constructor order: string, int, three strings, two doubles
            // and then a string. If any string comes back null, the constructor's not-null check
            // fails instead of returning a card.
            return new Card(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Card[size];
        }
    }

    /**
     * Every string field is checked for null here, and costPoints and the two prices are taken as
     * given with no range check.
     */
    public Card(String appleProductId, int costPoints, String displayMode, String id, String name, double originalPrice, double price, String type) {
        Intrinsics.checkNotNullParameter(appleProductId, "appleProductId");
        Intrinsics.checkNotNullParameter(displayMode, "displayMode");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.appleProductId = appleProductId;
        this.costPoints = costPoints;
        this.displayMode = displayMode;
        this.id = id;
        this.name = name;
        this.originalPrice = originalPrice;
        this.price = price;
        this.type = type;
    }

    /**
     * Returns 0 because the parcel holds only strings, an int and doubles, with no file
     * descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Card)) {
            return false;
        }
        Card card = (Card) obj;
        // The prices are compared with Double.compare rather than ==, so two NaN prices count as
        // equal while 0.0 and -0.0 do not.
        if (!Intrinsics.areEqual(this.appleProductId, card.appleProductId) || this.costPoints != card.costPoints || !Intrinsics.areEqual(this.displayMode, card.displayMode) || !Intrinsics.areEqual(this.id, card.id) || !Intrinsics.areEqual(this.name, card.name) || Double.compare(this.originalPrice, card.originalPrice) != 0 || Double.compare(this.price, card.price) != 0 || !Intrinsics.areEqual(this.type, card.type)) {
            return false;
        }
        return true;
    }

    public final int getCostPoints() {
        return this.costPoints;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final double getOriginalPrice() {
        return this.originalPrice;
    }

    public final double getPrice() {
        return this.price;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // Starts from appleProductId's hash times 31 and folds in costPoints, displayMode, id and
        // name through HashCombiner with a factor of 31. It then adds the hashes of originalPrice
        // and price with further multiplications by 31, and adds type's hash last. It reads the
        // same eight fields that equals compares.
        return this.type.hashCode() + ((Double.hashCode(this.price) + ((Double.hashCode(this.originalPrice) + HashCombiner.combine(this.name, HashCombiner.combine(this.id, HashCombiner.combine(this.displayMode, HashCombiner.combineInt(this.costPoints, this.appleProductId.hashCode() * 31, 31), 31), 31), 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Card(appleProductId=").append(this.appleProductId)
                .append(", costPoints=").append(this.costPoints).append(", displayMode=").append(this.displayMode)
                .append(", id=").append(this.id).append(", name=").append(this.name).append(", originalPrice=")
                .append(this.originalPrice).append(", price=").append(this.price).append(", type=").append(this.type).append(')').toString();
    }

    /**
     * The parcel's parameter name is checked as "out", and the fields are written in the exact
     * order that createFromParcel reads them.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.appleProductId);
        parcel.writeInt(this.costPoints);
        parcel.writeString(this.displayMode);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeDouble(this.originalPrice);
        parcel.writeDouble(this.price);
        parcel.writeString(this.type);
    }
}
