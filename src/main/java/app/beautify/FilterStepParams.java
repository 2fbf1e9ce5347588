/*
 * Bundles three strings, a flag and three ints into a Parcelable value that cannot change after
 * construction, because every field is final. The constructor rejects null strings, and
 * createFromParcel reads the values back in the order writeToParcel writes them. equals, hashCode,
 * toString and the parcel cover all seven fields, so adding a field means touching each of them
 * and the creator together.
 */
package app.beautify;

import android.os.Parcel;
import android.os.Parcelable;
import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class FilterStepParams implements Parcelable {
    public static final int $stable = 8;

    /**
     * Android looks this factory up by the name CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<FilterStepParams> CREATOR = new PriorEffectCreator();

    private final String brightness;

    private final String definition;
    private final boolean filterScene;
    private final int filterType;
    private final int hdDegree;
    private final int layerMergeType;

    private final String sharpen;

    public static final class PriorEffectCreator implements Parcelable.Creator<FilterStepParams> {
        @Override
        public FilterStepParams createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads brightness, definition, filterScene, filterType, hdDegree, layerMergeType and
            // sharpen, in that order. The ints pass through with no range check, and the flag is
            // true for any nonzero int.
            return new FilterStepParams(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString());
        }

        @Override
        public FilterStepParams[] newArray(int size) {
            return new FilterStepParams[size];
        }
    }

    /**
     * brightness, definition and sharpen must be non-null; the three ints accept any value,
     * including negatives.
     */
    public FilterStepParams(String brightness, String definition, boolean filterScene, int filterType, int hdDegree, int layerMergeType, String sharpen) {
        Intrinsics.checkNotNullParameter(brightness, "brightness");
        Intrinsics.checkNotNullParameter(definition, "definition");
        Intrinsics.checkNotNullParameter(sharpen, "sharpen");
        this.brightness = brightness;
        this.definition = definition;
        this.filterScene = filterScene;
        this.filterType = filterType;
        this.hdDegree = hdDegree;
        this.layerMergeType = layerMergeType;
        this.sharpen = sharpen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FilterStepParams)) {
                return false;
            }
            FilterStepParams filterStepParams = (FilterStepParams) obj;
            if (!Intrinsics.areEqual(this.brightness, filterStepParams.brightness)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.definition, filterStepParams.definition)) {
                return false;
            }
            if (this.filterScene != filterStepParams.filterScene) {
                return false;
            }
            if (this.filterType != filterStepParams.filterType) {
                return false;
            }
            if (this.hdDegree != filterStepParams.hdDegree) {
                return false;
            }
            if (this.layerMergeType != filterStepParams.layerMergeType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sharpen, filterStepParams.sharpen)) {
                return false;
            }
        }
        return true;
    }

    public final String getBrightness() {
        return this.brightness;
    }

    public final int getHdDegree() {
        return this.hdDegree;
    }

    public final int getLayerMergeType() {
        return this.layerMergeType;
    }

    public final String getSharpen() {
        return this.sharpen;
    }

    @Override
    public int hashCode() {
        // The hash of brightness times 31 seeds the definition step, so brightness "a" (hash 97)
        // gives a seed of 3007.
        int definitionHash = HashCombiner.combineString(this.definition, this.brightness.hashCode() * 31, 31);
        // The flag adds 1 or 0 before the multiply. The three ints are then folded in declaration
        // order with combineInt.
        int filterSceneHash = (definitionHash + (this.filterScene ? 1 : 0)) * 31;
        int filterTypeHash = HashCombiner.combineInt(this.filterType, filterSceneHash, 31);
        int hdDegreeHash = HashCombiner.combineInt(this.hdDegree, filterTypeHash, 31);
        int layerMergeHash = HashCombiner.combineInt(this.layerMergeType, hdDegreeHash, 31);
        // The hash of sharpen is added last with no multiply after it.
        return this.sharpen.hashCode() + layerMergeHash;
    }

    @Override
    public String toString() {
        // The text is labelled PriorEffect and keeps the parcel's field order.
        StringBuilder sb = new StringBuilder("PriorEffect(brightness=");
        sb.append(this.brightness);
        sb.append(", definition=");
        sb.append(this.definition);
        sb.append(", filterScene=");
        sb.append(this.filterScene);
        sb.append(", filterType=");
        sb.append(this.filterType);
        sb.append(", hdDegree=");
        sb.append(this.hdDegree);
        sb.append(", layerMergeType=");
        sb.append(this.layerMergeType);
        sb.append(", sharpen=");
        return sb.append(this.sharpen).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Must mirror the read order in createFromParcel exactly. Swapping two of the ints would
        // still read back without error but would put the values in the wrong fields.
        parcel.writeString(this.brightness);
        parcel.writeString(this.definition);
        parcel.writeInt(this.filterScene ? 1 : 0);
        parcel.writeInt(this.filterType);
        parcel.writeInt(this.hdDegree);
        parcel.writeInt(this.layerMergeType);
        parcel.writeString(this.sharpen);
    }
}
