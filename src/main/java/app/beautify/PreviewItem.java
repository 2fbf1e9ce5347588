/*
 * Pairs a source image with an effect image, each held as an optional Bitmap plus a required file
 * path, and adds two display flags that setters can change. It travels as a Parcelable, writing
 * both bitmaps as nested parcelables first, then the paths and flags, and createFromParcel reads
 * them back in that order. The four-argument constructor starts both flags false, and the creator
 * calls the six-argument one. The flags feed equals and hashCode, so toggling them changes how an
 * instance compares and hashes.
 */
package app.beautify;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewItem implements Parcelable {
    public static final int $stable = 8;

    /**
     * Android finds this factory by the public static name CREATOR.
     */
    public static final Parcelable.Creator<PreviewItem> CREATOR = new PreviewInfoCreator();

    private Bitmap effectBitmap;

    private String effectImagePath;
    private boolean restoreState;

    private Bitmap srcBitmap;

    private String srcImagePath;
    private boolean showSrcImage;

    public static final class PreviewInfoCreator implements Parcelable.Creator<PreviewItem> {
        @Override
        public PreviewItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Bitmaps are read with this class's class loader and may come back null. A null path
            // fails the constructor's not-null check. The last two ints become showSrcImage and
            // restoreState, each true when nonzero.
            return new PreviewItem((Bitmap) parcel.readParcelable(PreviewItem.class.getClassLoader()), (Bitmap) parcel.readParcelable(PreviewItem.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public PreviewItem[] newArray(int size) {
            return new PreviewItem[size];
        }
    }

    /**
     * Both display flags start false here.
     */
    public PreviewItem(Bitmap srcBitmap, Bitmap effectBitmap, String effectImagePath, String srcImagePath) {
        this(srcBitmap, effectBitmap, effectImagePath, srcImagePath, false, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PreviewItem)) {
                return false;
            }
            PreviewItem previewItem = (PreviewItem) obj;
            // Intrinsics.areEqual treats two null bitmaps as equal; otherwise Bitmap.equals
            // decides.
            if (!Intrinsics.areEqual(this.srcBitmap, previewItem.srcBitmap)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.effectBitmap, previewItem.effectBitmap)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.effectImagePath, previewItem.effectImagePath)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.srcImagePath, previewItem.srcImagePath)) {
                return false;
            }
            if (this.showSrcImage != previewItem.showSrcImage) {
                return false;
            }
            if (this.restoreState != previewItem.restoreState) {
                return false;
            }
        }
        return true;
    }

    public final Bitmap getEffectBitmap() {
        return this.effectBitmap;
    }

    public final String getEffectImagePath() {
        return this.effectImagePath;
    }

    public final boolean getRestoreState() {
        return this.restoreState;
    }

    public final Bitmap getSrcBitmap() {
        return this.srcBitmap;
    }

    public final String getSrcImagePath() {
        return this.srcImagePath;
    }

    public final boolean getShowSrcImage() {
        return this.showSrcImage;
    }

    @Override
    public int hashCode() {
        Bitmap bitmap = this.srcBitmap;
        Bitmap effect = this.effectBitmap;
        // A null bitmap counts as 0. With both bitmaps null, hashCode is 0, and the seed passed
        // for effectImagePath is 0 * 31 = 0.
        int hashCode = ((bitmap == null ? 0 : bitmap.hashCode()) * 31) + (effect == null ? 0 : effect.hashCode());
        int effectPathHash = HashCombiner.combineString(this.effectImagePath, hashCode * 31, 31);
        // effectPathHash goes in as the seed here without being multiplied by 31 first.
        int srcPathHash = HashCombiner.combineString(this.srcImagePath, effectPathHash, 31);
        // Each flag adds 1 or 0. showSrcImage is multiplied by 31 afterwards, so it weighs
        // differently from restoreState.
        int showSrcHash = (srcPathHash + (this.showSrcImage ? 1 : 0)) * 31;
        return showSrcHash + (this.restoreState ? 1 : 0);
    }

    /**
     * Changes the results of equals and hashCode. An instance used as a key in a hash-based
     * collection has to be removed before this call and reinserted after it.
     */
    public final void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }

    /**
     * Affects equality and hashing the same way setRestoreState does.
     */
    public final void setShowSrcImage(boolean showSrcImage) {
        this.showSrcImage = showSrcImage;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PreviewInfo(srcBitmap=");
        sb.append(this.srcBitmap);
        sb.append(", effectBitmap=");
        sb.append(this.effectBitmap);
        sb.append(", effectImagePath=");
        sb.append(this.effectImagePath);
        sb.append(", srcImagePath=");
        sb.append(this.srcImagePath);
        sb.append(", showSrcImage=");
        sb.append(this.showSrcImage);
        sb.append(", restoreState=");
        return sb.append(this.restoreState).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Bitmaps are written first using the caller's flags, and the order must match
        // createFromParcel. A null bitmap is written as a null parcelable and reads back as null.
        parcel.writeParcelable(this.srcBitmap, flags);
        parcel.writeParcelable(this.effectBitmap, flags);
        parcel.writeString(this.effectImagePath);
        parcel.writeString(this.srcImagePath);
        parcel.writeInt(this.showSrcImage ? 1 : 0);
        parcel.writeInt(this.restoreState ? 1 : 0);
    }

    /**
     * Either bitmap may be null, but both paths must be non-null.
     */
    public PreviewItem(Bitmap srcBitmap, Bitmap effectBitmap, String effectImagePath, String srcImagePath, boolean showSrcImage, boolean restoreState) {
        Intrinsics.checkNotNullParameter(effectImagePath, "effectImagePath");
        Intrinsics.checkNotNullParameter(srcImagePath, "srcImagePath");
        this.srcBitmap = srcBitmap;
        this.effectBitmap = effectBitmap;
        this.effectImagePath = effectImagePath;
        this.srcImagePath = srcImagePath;
        this.showSrcImage = showSrcImage;
        this.restoreState = restoreState;
    }
}
