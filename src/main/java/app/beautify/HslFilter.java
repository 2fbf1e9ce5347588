/*
 * Carries four integer settings (hue, saturation, colorType, lightness) as a mutable value object
 * that Android can pass between components in a Parcel. writeToParcel and the nested creator must
 * keep one field order. equals and hashCode both use all four fields, so two filters holding the
 * same numbers compare equal and go through the same hashing steps.
 */
package app.beautify;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;

public final class HslFilter implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android looks up this public static CREATOR field by name to rebuild a HslFilter from a
     * Parcel.
     */
    public static final Parcelable.Creator<HslFilter> CREATOR = new HslFilterCreator();
    private int hue;
    private int saturation;
    private int colorType;
    private int lightness;

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals checks them, hue first; lightness is added last
        // without a further multiply by 31.
        int h = Integer.hashCode(this.getHue()) * 31;
        h = HashCombiner.combineInt(this.getSaturation(), h, 31);
        h = HashCombiner.combineInt(this.getColorType(), h, 31);
        return Integer.hashCode(this.getLightness()) + h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HslFilter(hue=");

        sb.append(this.getHue());
        sb.append(", saturation=");
        sb.append(this.getSaturation());
        sb.append(", colorType=");
        sb.append(this.getColorType());
        sb.append(", lightness=");
        sb.append(this.getLightness());
        sb.append(')');

        return sb.toString();
    }

    public HslFilter(int hue, int saturation, int colorType, int lightness) {
        this.hue = hue;
        this.saturation = saturation;
        this.colorType = colorType;
        this.lightness = lightness;
    }

    public final int getColorType() {
        return this.colorType;
    }

    public final int getHue() {
        return this.hue;
    }

    public final int getLightness() {
        return this.lightness;
    }

    public final int getSaturation() {
        return this.saturation;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Every setter changes a field that hashCode reads, so a filter changed while it is a key in a
     * hash-based map or set can no longer be found there.
     */
    public final void setColorType(int i) {
        this.colorType = i;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (o instanceof HslFilter == false) {
            return false;
        }
        HslFilter filter = (HslFilter) o;
        if (this.getHue() != filter.getHue()) {
            return false;
        }
        if (this.getSaturation() != filter.getSaturation()) {
            return false;
        }
        if (this.getColorType() != filter.getColorType()) {
            return false;
        }
        if (this.getLightness() != filter.getLightness()) {
            return false;
        }
        return true;
    }

    public final void setHue(int i) {
        this.hue = i;
    }

    public final void setLightness(int i) {
        this.lightness = i;
    }

    public final void setSaturation(int i) {
        this.saturation = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes hue, saturation, colorType and lightness in that order; HslFilterCreator reads
        // four ints back in the same order, so changing one side alone swaps values silently.
        parcel.writeInt(this.hue);
        parcel.writeInt(this.saturation);
        parcel.writeInt(this.colorType);
        parcel.writeInt(this.lightness);
    }

    public static final class HslFilterCreator implements Parcelable.Creator {

        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the four reads fill hue, saturation,
            // colorType and lightness in the order writeToParcel wrote them.
            return new HslFilter(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            );
        }

        public final Object[] newArray(int size) {
            return new HslFilter[size];
        }
    }
}
