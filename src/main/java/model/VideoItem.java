/*
 * Describes one media entry: path, add time, duration, Uri, a data string, an int type and a check
 * flag, all set after construction through setters. A new item starts with empty strings, zero
 * duration, type 0, unchecked, and Uri.EMPTY. Its parcel form is the single int 1.
 * MediaItemCreator reads that int and returns a new default item, so none of the values set on an
 * item are carried in the parcel.
 */
package model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItem implements Parcelable {

    public static final int $stable = 8;

    @NonNull
    private String path;

    private int type;

    @NonNull
    private String addTime;

    private long duration;

    @NonNull
    private Uri uri;

    @NonNull
    private String data;

    private boolean isCheck;

    public VideoItem() {
        this.path = "";
        this.addTime = "";
        this.duration = 0L;
        // Uri.EMPTY is Android's shared empty Uri, so getUri returns a non-null value for a fresh
        // item.
        this.uri = Uri.EMPTY;
        this.data = "";
    }

    @NonNull
    public final String getAddTime() {
        return this.addTime;
    }

    @NonNull
    public final String getData() {
        return this.data;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final boolean isCheck() {
        return this.isCheck;
    }

    @NonNull
    public final String getPath() {
        return this.path;
    }

    public final int getType() {
        return this.type;
    }

    @NonNull
    public final Uri getUri() {
        return this.uri;
    }

    public final int describeContents() {
        return 0;
    }

    public final void setAddTime(@NonNull String paramString) {
        this.addTime = paramString;
    }

    public final void setCheck(boolean paramBoolean) {
        this.isCheck = paramBoolean;
    }

    public final void setData(@NonNull String paramString) {
        this.data = paramString;
    }

    public final void setDuration(long paramLong) {
        this.duration = paramLong;
    }

    public final void setPath(@NonNull String paramString) {
        Intrinsics.checkNotNullParameter(paramString, "<set-?>");
        this.path = paramString;
    }

    /**
     * This is the only member that changes type: it sets 1, and no member here sets it back to 0.
     */
    public final void markAsVideo() {
        this.type = 1;
    }

    public final void setUri(@NonNull Uri paramUri) {
        this.uri = paramUri;
    }

    public final void writeToParcel(@NonNull Parcel out, int parcelableFlags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }

    @NonNull
    public final static Parcelable.Creator<VideoItem> CREATOR = new MediaItemCreator();

    public final static class MediaItemCreator implements Parcelable.Creator<VideoItem> {

        public final VideoItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The int is consumed so the parcel's read position stays in step with what
            // writeToParcel wrote.
            parcel.readInt();
            return new VideoItem();
        }

        public final VideoItem[] newArray(int paramInt) {
            return new VideoItem[paramInt];
        }
    }
}
