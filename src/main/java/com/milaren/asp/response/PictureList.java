/*
 * Describes one media item by url, id, thumbnail url and a video flag, and can travel both as an
 * Android Parcel and through Java serialization. The constructor rejects null strings, and
 * writeToParcel and the Creator share one fixed field order.
 */
package com.milaren.asp.response;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class PictureList implements Parcelable, Serializable {
    public static final Parcelable.Creator<PictureList> CREATOR = new Creater_PictureList_From_Parcel();
    private String id;
    private String thumbnailUrl;
    private String url;
    private boolean videoTag;

    public PictureList(String url, String id, String thumbnailUrl, boolean videoTag) {
        // These checks throw on null, so all three strings are non-null for any instance built
        // through this constructor.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        this.url = url;
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.videoTag = videoTag;
    }

    public final String getId() {
        return this.id;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isVideoTag() {
        return this.videoTag;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PictureList(url=");
        sb.append(this.url);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", videoTag=");
        return sb.append(this.videoTag).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PictureList)) {
            return false;
        }
        PictureList pictureList = (PictureList) obj;
        if (Intrinsics.areEqual(this.url, pictureList.url) && Intrinsics.areEqual(this.id, pictureList.id) && Intrinsics.areEqual(this.thumbnailUrl, pictureList.thumbnailUrl) && this.videoTag == pictureList.videoTag) {
            return true;
        }
        return false;
    }

    /**
     * url's hash times 31 seeds the value, then id and thumbnailUrl are folded in through
     * HashCombiner with multiplier 31 before the flag is added.
     */
    public final int hashCode() {
        // the flag contributes 1 when set, 0 otherwise
        return (this.videoTag ? 1 : 0) + HashCombiner.combineString(this.thumbnailUrl, HashCombiner.combineString(this.id, this.url.hashCode() * 31, 31), 31);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The order is url, id, thumbnailUrl, then the flag. createFromParcel reads in the same
        // order, which also matches the constructor's parameter order.
        parcel.writeString(this.url);
        parcel.writeString(this.id);
        parcel.writeString(this.thumbnailUrl);
        // The flag travels as an int, 1 for true and 0 for false.
        parcel.writeInt(this.videoTag ? 1 : 0);
    }

    public static final class Creater_PictureList_From_Parcel implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the three readString calls land in url,
            // id and thumbnailUrl. Any nonzero int reads back as true, and a null string read from
            // the parcel makes the constructor's check throw.
            return new PictureList(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PictureList[size];
        }
    }
}
