/*
 * Describes a watermark image by id, image url and image id, and can pass between Android
 * components as a Parcelable. The three strings are set in the constructor, which rejects nulls,
 * and are written and read back in the order id, imageUrl, imageId. The isCustomize flag starts
 * false, is switched on only by markCustomized, and is left out of the parcel, equals, hashCode
 * and toString.
 */
package com.milaren.asp.response;

import android.os.Parcel;
import android.os.Parcelable;
import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class WatermarkInfo implements Parcelable {
    public static final int $stable = 8;

    public final static Creator<WatermarkInfo> CREATOR = new WatermarkInfoCreator();

    private String id;
    private String imageUrl;
    private String imageId;
    private boolean isCustomize;

    public WatermarkInfo(String id, String imageUrl, String imageId) {
        // checkNotNullParameter throws on a null argument, so each of the three fields is non-null
        // once construction finishes.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        this.id = id;
        this.imageUrl = imageUrl;
        this.imageId = imageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImageId() {
        return this.imageId;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public int hashCode() {
        // id and imageId are dereferenced directly; the constructor's checks keep them non-null.
        return this.imageId.hashCode() + HashCombiner.combine(this.imageUrl, this.id.hashCode() * 31, 31);
    }

    public final boolean isCustomize() {
        return this.isCustomize;
    }

    public final void markCustomized() {
        // One-way switch: no method clears the flag, and because it is not parcelled, a copy
        // rebuilt from a Parcel reports false.
        this.isCustomize = true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WatermarkInfo)) {
            return false;
        }
        WatermarkInfo other = (WatermarkInfo) o;
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.imageUrl, other.imageUrl) && Intrinsics.areEqual(this.imageId, other.imageId);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WatermarkInfo(id=");
        sb.append(this.id);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", imageId=");
        return sb.append(this.imageId).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.imageUrl);
        out.writeString(this.imageId);
    }

    public static final class WatermarkInfoCreator implements Creator<WatermarkInfo> {
        @Override
        public WatermarkInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order; a null string read from the Parcel makes the constructor's
            // null check throw.
            return new WatermarkInfo(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public WatermarkInfo[] newArray(int size) {
            return new WatermarkInfo[size];
        }
    }
}
