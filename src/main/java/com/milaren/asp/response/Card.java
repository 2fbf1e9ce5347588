/*
 * Describes a purchasable card offer: prices, an id and type, a name, a day count, hot and
 * first-buy flags, and a points amount with its description. It implements Parcelable so it can
 * travel between Android components. writeToParcel flattens the twelve fields in constructor
 * order, and CardCreator rebuilds a Card by reading them back in that same order through the
 * constructor. equals, hashCode and toString cover all twelve fields.
 */
package com.milaren.asp.response;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class Card implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR to unmarshal Card instances, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Card> CREATOR = new CardCreator();

    private String originalPrice;
    private float memberFirstBuyPrice;
    private boolean firstBuyFlag;
    private String id;
    private String type;
    /**
     * name, unitPriceDesc and days are final with no setter, so they are fixed once the
     * constructor runs.
     */
    private final String name;
    private double price;
    private final String unitPriceDesc;
    private final int days;
    private boolean hotFlag;
    private int oncePoints;
    private String oncePointsDesc;

    /**
     * The parameter order is the contract CardCreator relies on: it passes parcel reads
     * positionally, so reordering parameters without reordering the reads silently swaps values of
     * the same type.
     */
    public Card(String originalPrice, float memberFirstBuyPrice, boolean firstBuyFlag, String id, String type, String name, double price, String unitPriceDesc, int days, boolean hotFlag, int oncePoints, String oncePointsDesc) {
        // The six String parameters are rejected when null, so a parcel that yields null in any of
        // those string slots makes createFromParcel throw here.
        Intrinsics.checkNotNullParameter(originalPrice, "originalPrice");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(unitPriceDesc, "unitPriceDesc");
        Intrinsics.checkNotNullParameter(oncePointsDesc, "oncePointsDesc");

        this.originalPrice = originalPrice;
        this.memberFirstBuyPrice = memberFirstBuyPrice;
        this.firstBuyFlag = firstBuyFlag;

        this.id = id;
        this.type = type;

        this.name = name;
        this.price = price;

        this.unitPriceDesc = unitPriceDesc;
        this.days = days;
        this.hotFlag = hotFlag;

        this.oncePoints = oncePoints;
        this.oncePointsDesc = oncePointsDesc;
    }

    public final int getDays() {
        return days;
    }

    public final boolean getFirstBuyFlag() {
        return firstBuyFlag;
    }

    public final boolean getHotFlag() {
        return hotFlag;
    }

    public final String getId() {
        return id;
    }

    @Override
    public final int describeContents() {
        // Returning 0 declares that the flattened form contains no file descriptors.
        return 0;
    }

    public final float getMemberFirstBuyPrice() {
        return memberFirstBuyPrice;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Card)) {
            return false;
        }

        Card otherTyped = (Card) other;
        if (!Intrinsics.areEqual(this.originalPrice, otherTyped.originalPrice)) {
            return false;
        }

        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==;
        // price below uses Double.compare with the same rules.
        if (Float.compare(this.memberFirstBuyPrice, otherTyped.memberFirstBuyPrice) != 0) {
            return false;
        }

        if (this.firstBuyFlag != otherTyped.firstBuyFlag) {
            return false;
        }

        if (!Intrinsics.areEqual(this.id, otherTyped.id)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.type, otherTyped.type)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.name, otherTyped.name)) {
            return false;
        }

        if (Double.compare(this.price, otherTyped.price) != 0) {
            return false;
        }

        if (!Intrinsics.areEqual(this.unitPriceDesc, otherTyped.unitPriceDesc)) {
            return false;
        }

        if (this.days != otherTyped.days) {
            return false;
        }

        if (this.hotFlag != otherTyped.hotFlag) {
            return false;
        }

        if (this.oncePoints != otherTyped.oncePoints) {
            return false;
        }

        if (!Intrinsics.areEqual(this.oncePointsDesc, otherTyped.oncePointsDesc)) {
            return false;
        }

        return true;
    }

    public final String getName() {
        return name;
    }

    public final int getOncePoints() {
        return oncePoints;
    }

    public final String getOncePointsDesc() {
        return oncePointsDesc;
    }

    public final String getOriginalPrice() {
        return originalPrice;
    }

    public final double getPrice() {
        return price;
    }

    public final String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Each field is folded in the order equals checks them, from originalPrice innermost out
        // to oncePointsDesc. The two booleans add 1 or 0 before the next multiply by 31, and price
        // uses Double.hashCode, which agrees with Double.compare on NaN and signed zero.
        return this.oncePointsDesc.hashCode() + HashCombiner.combineInt(this.oncePoints, (HashCombiner.combineInt(this.days, HashCombiner.combineString(this.unitPriceDesc, (Double.hashCode(this.price) + HashCombiner.combineString(this.name, HashCombiner.combineString(this.type, HashCombiner.combineString(this.id, ((this.firstBuyFlag ? 1 : 0) + HashCombiner.combine(this.memberFirstBuyPrice, this.originalPrice.hashCode() * 31, 31)) * 31, 31), 31), 31)) * 31, 31), 31) + (this.hotFlag ? 1 : 0)) * 31, 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("Card(originalPrice=").append(this.originalPrice).append(", memberFirstBuyPrice=")
                .append(this.memberFirstBuyPrice).append(", firstBuyFlag=").append(this.firstBuyFlag).append(", id=").append(this.id)
                .append(", type=").append(this.type).append(", name=").append(this.name).append(", price=").append(this.price)
                .append(", unitPriceDesc=").append(this.unitPriceDesc).append(", days=").append(this.days).append(", hotFlag=")
                .append(this.hotFlag).append(", oncePoints=").append(this.oncePoints).append(", oncePointsDesc=").append(this.oncePointsDesc).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Each write must match a read in CardCreator at the same position, so adding a field
        // means inserting both its write here and its read at the matching constructor argument.
        out.writeString(this.originalPrice);
        out.writeFloat(this.memberFirstBuyPrice);
        // Booleans are written as int 1 or 0 because the reader turns any nonzero int back into
        // true.
        out.writeInt(this.firstBuyFlag ? 1 : 0);
        out.writeString(this.id);
        out.writeString(this.type);
        out.writeString(this.name);
        out.writeDouble(this.price);
        out.writeString(this.unitPriceDesc);
        out.writeInt(this.days);
        out.writeInt(this.hotFlag ? 1 : 0);
        out.writeInt(this.oncePoints);
        out.writeString(this.oncePointsDesc);
    }

    public static final class CardCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so these reads consume the parcel in the
            // order writeToParcel wrote it: string, float, int-as-boolean, three strings, double,
            // string, int, int-as-boolean, int, string.
            return new Card(parcel.readString(), parcel.readFloat(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            // Gives Parcel a Card array of the requested size with every slot null, used when
            // unmarshalling arrays of cards.
            return new Card[i];
        }
    }
}
