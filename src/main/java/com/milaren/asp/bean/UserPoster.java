/*
 * Describes one saved poster: creation texts, an id, origin, edit and preview URLs, a preview
 * string and a check flag. It can travel between Android components as a Parcelable. writeToParcel
 * writes the seven strings in constructor order, then isCheck as an int, and the creator reads
 * them back in exactly that sequence, so the two lists must change together. isCheck is the only
 * field with a setter, and it takes part in equals and hashCode.
 */
package com.milaren.asp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class UserPoster implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a UserPoster
     * from a Parcel.
     */
    public static final Creator<UserPoster> CREATOR = new UserPosterCreator();

    private String createAt;
    private String createTime;
    private String id;
    private boolean isCheck;
    private String originUrl;
    private String preview;
    private String previewUrl;
    private String editUrl;

    /**
     * The parameter order here is also the parcel order: createAt, preview, createTime, id,
     * originUrl, editUrl, previewUrl, isCheck. Passing null for any string except previewUrl
     * throws a NullPointerException that names the parameter.
     */
    public UserPoster(String createAt, String preview, String createTime, String id, String originUrl, String editUrl, String previewUrl, boolean isCheck) {
        Intrinsics.checkNotNullParameter(createAt, "createAt");
        Intrinsics.checkNotNullParameter(preview, "preview");
        Intrinsics.checkNotNullParameter(createTime, "createTime");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(originUrl, "originUrl");
        Intrinsics.checkNotNullParameter(editUrl, "editUrl");
        this.createAt = createAt;
        this.preview = preview;
        this.createTime = createTime;
        this.id = id;
        this.originUrl = originUrl;
        this.editUrl = editUrl;
        this.previewUrl = previewUrl;
        this.isCheck = isCheck;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getId() {
        return this.id;
    }

    public final String getOriginUrl() {
        return this.originUrl;
    }

    public final String getPreview() {
        return this.preview;
    }

    /**
     * Returns 0 because only strings and an int are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final boolean isCheck() {
        return this.isCheck;
    }

    /**
     * Returns true for the same reference and false for other types. Otherwise it compares the
     * seven strings with null-tolerant Intrinsics.areEqual, then the check flag.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserPoster)) {
            return false;
        }
        UserPoster other2 = (UserPoster) other;
        if (!Intrinsics.areEqual(this.createAt, other2.createAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preview, other2.preview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createTime, other2.createTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other2.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originUrl, other2.originUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editUrl, other2.editUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewUrl, other2.previewUrl)) {
            return false;
        }
        if (this.isCheck != other2.isCheck) {
            return false;
        }
        return true;
    }

    /**
     * Changes isCheck in place, which changes both equals and hashCode. A poster toggled while
     * stored in a HashSet, or while used as a HashMap key, is no longer found under its new hash.
     */
    public final void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    public int hashCode() {
        // A result*31+h chain in constructor order. Only previewUrl is guarded against null, and
        // isCheck adds 1 when true and 0 when false.
        return (((((((((((((this.createAt.hashCode() * 31) + this.preview.hashCode()) * 31) + this.createTime.hashCode()) * 31) + this.id.hashCode()) * 31) + this.originUrl.hashCode()) * 31) + this.editUrl.hashCode()) * 31) + (this.previewUrl == null ? 0 : this.previewUrl.hashCode())) * 31) + (this.isCheck ? 1 : 0);
    }

    @Override
    public String toString() {
        return "UserPoster(createAt=" + this.createAt + ", preview=" + this.preview + ", createTime=" + this.createTime + ", id=" + this.id + ", originUrl=" + this.originUrl + ", editUrl=" + this.editUrl + ", previewUrl=" + this.previewUrl + ", isCheck=" + this.isCheck + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.createAt);
        out.writeString(this.preview);
        out.writeString(this.createTime);
        out.writeString(this.id);
        out.writeString(this.originUrl);
        out.writeString(this.editUrl);
        out.writeString(this.previewUrl);
        // The boolean goes into the parcel as 1 or 0 through writeInt, and the creator turns any
        // non-zero int back into true.
        out.writeInt(this.isCheck ? 1 : 0);
    }

    public static final class UserPosterCreator implements Creator<UserPoster> {
        @Override
        public UserPoster createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the order writeToParcel wrote, which is also the constructor's parameter
            // order, so each readString value lands in the matching parameter.
            return new UserPoster(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public UserPoster[] newArray(int size) {
            // Parcel calls this when it reads typed arrays; it returns an array of nulls of the
            // requested size.
            return new UserPoster[size];
        }
    }
}
