/*
 * Holds five titles and three on/off flags and carries them between Android components as a
 * Parcelable. The constructor rejects any null title. createFromParcel rebuilds an instance by
 * reading values in the exact order writeToParcel wrote them. equals, hashCode, toString and the
 * parcel each cover all eight fields, so a new field has to be added to every one of them and to
 * the creator.
 */
package app.beautify;

import android.os.Parcel;
import android.os.Parcelable;
import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class FilterInfo implements Parcelable {
    public static final int $stable = 8;

    /**
     * Android finds this factory by the public static name CREATOR when it rebuilds instances from
     * a parcel.
     */
    public static final Parcelable.Creator<FilterInfo> CREATOR = new PromptInfoCreator();

    private String baseMapTitle;
    private boolean baseMapMerge;

    private String cutoutTitle;

    private String fgImageTitle;
    private boolean fgSubdivide;

    private String renderingTitle;
    private boolean rendering;

    private String titleSuffix;

    public static final class PromptInfoCreator implements Parcelable.Creator<FilterInfo> {
        @Override
        public FilterInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Values come back in constructor-parameter order, which matches writeToParcel. Any
            // nonzero int becomes true, and a null string read here fails the constructor's
            // not-null check.
            return new FilterInfo(parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public FilterInfo[] newArray(int size) {
            return new FilterInfo[size];
        }
    }

    /**
     * Parameter order differs from field declaration order and is the order the parcel uses. All
     * five strings must be non-null.
     */
    public FilterInfo(String titleSuffix, boolean rendering, String cutoutTitle, String fgImageTitle, boolean fgSubdivide, String baseMapTitle, String renderingTitle, boolean baseMapMerge) {
        Intrinsics.checkNotNullParameter(titleSuffix, "titleSuffix");
        Intrinsics.checkNotNullParameter(cutoutTitle, "cutoutTitle");
        Intrinsics.checkNotNullParameter(fgImageTitle, "fgImageTitle");
        Intrinsics.checkNotNullParameter(baseMapTitle, "baseMapTitle");
        Intrinsics.checkNotNullParameter(renderingTitle, "renderingTitle");
        this.titleSuffix = titleSuffix;
        this.rendering = rendering;
        this.cutoutTitle = cutoutTitle;
        this.fgImageTitle = fgImageTitle;
        this.fgSubdivide = fgSubdivide;
        this.baseMapTitle = baseMapTitle;
        this.renderingTitle = renderingTitle;
        this.baseMapMerge = baseMapMerge;
    }

    @Override
    public int describeContents() {
        // Zero flags that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise fields are compared in parcel order,
        // and the first difference returns false.
        if (this != obj) {
            if (!(obj instanceof FilterInfo)) {
                return false;
            }
            FilterInfo filterInfo = (FilterInfo) obj;
            if (!Intrinsics.areEqual(this.titleSuffix, filterInfo.titleSuffix)) {
                return false;
            }
            if (this.rendering != filterInfo.rendering) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cutoutTitle, filterInfo.cutoutTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fgImageTitle, filterInfo.fgImageTitle)) {
                return false;
            }
            if (this.fgSubdivide != filterInfo.fgSubdivide) {
                return false;
            }
            if (!Intrinsics.areEqual(this.baseMapTitle, filterInfo.baseMapTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.renderingTitle, filterInfo.renderingTitle)) {
                return false;
            }
            if (this.baseMapMerge != filterInfo.baseMapMerge) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in equals order with multiplier 31, and each boolean adds 1 or 0
        // before the next multiply. For titleSuffix "a" (hash 97) with rendering true, titleHash
        // is 3007, and the seed passed for cutoutTitle is (3007 + 1) * 31 = 93248.
        int titleHash = this.titleSuffix.hashCode() * 31;
        int renderingFlag = this.rendering ? 1 : 0;
        int imageTitlesHash = HashCombiner.combineString(this.fgImageTitle, HashCombiner.combineString(this.cutoutTitle, (titleHash + renderingFlag) * 31, 31), 31);
        int subdivideFlag = this.fgSubdivide ? 1 : 0;
        int mapTitlesHash = HashCombiner.combineString(this.renderingTitle, HashCombiner.combineString(this.baseMapTitle, (imageTitlesHash + subdivideFlag) * 31, 31), 31);
        // baseMapMerge is added with no further multiply, so it shifts the result by exactly one.
        return mapTitlesHash + (this.baseMapMerge ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PromptInfo(titleSuffix=");
        sb.append(this.titleSuffix);
        sb.append(", rendering=");
        sb.append(this.rendering);
        sb.append(", cutoutTitle=");
        sb.append(this.cutoutTitle);
        sb.append(", fgImageTitle=");
        sb.append(this.fgImageTitle);
        sb.append(", fgSubdivide=");
        sb.append(this.fgSubdivide);
        sb.append(", baseMapTitle=");
        sb.append(this.baseMapTitle);
        sb.append(", renderingTitle=");
        sb.append(this.renderingTitle);
        sb.append(", baseMapMerge=");
        return sb.append(this.baseMapMerge).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Write order must stay in step with createFromParcel. Each boolean goes out as int 1 or
        // 0, which the creator turns back into a boolean.
        parcel.writeString(this.titleSuffix);
        parcel.writeInt(this.rendering ? 1 : 0);
        parcel.writeString(this.cutoutTitle);
        parcel.writeString(this.fgImageTitle);
        parcel.writeInt(this.fgSubdivide ? 1 : 0);
        parcel.writeString(this.baseMapTitle);
        parcel.writeString(this.renderingTitle);
        parcel.writeInt(this.baseMapMerge ? 1 : 0);
    }
}
