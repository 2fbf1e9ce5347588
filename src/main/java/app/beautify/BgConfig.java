/*
 * Holds background settings (a colour string, a blur type, a mode and the lastStep and
 * useOrigImage flags) and carries them across Parcels. The constructor takes its arguments in a
 * different order from the parcel layout. For that reason createFromParcel reads into named locals
 * first, then passes them in constructor order. equals and hashCode use all five fields.
 */
package app.beautify;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class BgConfig implements Parcelable {
    public static final int $stable = 8;
    private String bgColorStr;
    private int bgBlurType;
    private int bgMode;
    private boolean lastStep;
    private boolean useOrigImage;

    public static final Parcelable.Creator<BgConfig> CREATOR = new BgConfigCreator();

    /**
     * bgColorStr must be non-null; the two ints come first here but last in the parcel.
     */
    public BgConfig(int bgBlurType, int bgMode, String bgColorStr, boolean lastStep, boolean useOrigImage) {
        Intrinsics.checkNotNullParameter(bgColorStr, "bgColorStr");
        this.lastStep = lastStep;
        this.bgColorStr = bgColorStr;
        this.useOrigImage = useOrigImage;
        this.bgBlurType = bgBlurType;
        this.bgMode = bgMode;
    }

    public static final class BgConfigCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads lastStep, bgColorStr, useOrigImage, bgBlurType, bgMode, the same order
            // writeToParcel uses. Any nonzero int reads back as true.
            boolean lastStep = parcel.readInt() != 0;
            String bgColorStr = parcel.readString();
            boolean useOrigImage = parcel.readInt() != 0;
            int bgBlurType = parcel.readInt();
            int bgMode = parcel.readInt();
            return new BgConfig(bgBlurType, bgMode, bgColorStr, lastStep, useOrigImage);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new BgConfig[size];
        }
    }

    public final String getBgColorStr() {
        return this.bgColorStr;
    }

    public final boolean getUseOrigImage() {
        return this.useOrigImage;
    }

    public final void setUseOrigImage(boolean useOrigImage) {
        this.useOrigImage = useOrigImage;
    }

    /** The outdoor-scene flag travels in lastStep (true for the outdoor default). */
    public final void setOutDoor(boolean outDoor) {
        this.lastStep = outDoor;
    }

    public final int describeContents() {
        return 0;
    }

    public final int hashCode() {
        // Booleans count as 1 or 0. Fields are folded in equals order (lastStep, colour,
        // useOrigImage, blur type), and bgMode's hash is added last without a further multiply.
        int lastStepHash = this.lastStep ? 1 : 0;
        int colorHash = HashCombiner.combineString(this.bgColorStr, lastStepHash * 31, 31);
        int useOrigImageHash = this.useOrigImage ? 1 : 0;
        return Integer.hashCode(this.bgMode) + HashCombiner.combineInt(this.bgBlurType, (colorHash + useOrigImageHash) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BgConfig(lastStep=");
        sb.append(this.lastStep);
        sb.append(", bgColorStr=");
        sb.append(this.bgColorStr);
        sb.append(", useOrigImage=");
        sb.append(this.useOrigImage);
        sb.append(", bgBlurType=");
        sb.append(this.bgBlurType);
        sb.append(", bgMode=");
        return sb.append(this.bgMode).append(')').toString();
    }

    /**
     * Compares fields in parcel order; the colour string uses a null-safe comparison.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BgConfig)) {
            return false;
        }
        BgConfig bgConfig = (BgConfig) obj;
        if (this.lastStep != bgConfig.lastStep) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bgColorStr, bgConfig.bgColorStr)) {
            return false;
        }
        if (this.useOrigImage != bgConfig.useOrigImage) {
            return false;
        }
        if (this.bgBlurType != bgConfig.bgBlurType) {
            return false;
        }
        return this.bgMode == bgConfig.bgMode;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // true travels as 1 and false as 0.
        parcel.writeInt(this.lastStep ? 1 : 0);
        parcel.writeString(this.bgColorStr);
        parcel.writeInt(this.useOrigImage ? 1 : 0);
        parcel.writeInt(this.bgBlurType);
        parcel.writeInt(this.bgMode);
    }
}
