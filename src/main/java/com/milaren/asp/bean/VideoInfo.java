/*
 * Holds a video's id, url, thumbnail url, sort string and an int flag, and moves them through a
 * Parcel with writeToParcel and the nested creator.
 */
package com.milaren.asp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoInfo implements Parcelable {
    public static final int $stable = 8;

    /**
     * sort has no getter; it is kept only for the parcel.
     */
    public final String getId() { return this.id; }
    public final String getThumbnailUrl() { return this.thumbnailUrl; }
    public final String getUrl() { return this.url; }
    public final int getVideoFlag() { return this.videoFlag; }
    private String id;
    private String url;
    private String thumbnailUrl;
    private String sort;
    private int videoFlag;

    /**
     * videoFlag comes first here but is written last, so the constructor's argument order differs
     * from the parcel order.
     */
    public VideoInfo(int videoFlag, String id, String url, String thumbnailUrl, String sort) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        Intrinsics.checkNotNullParameter(sort, "sort");
        this.id = id;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.sort = sort;
        this.videoFlag = videoFlag;
    }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(id);
        parcel.writeString(url);
        parcel.writeString(thumbnailUrl);
        parcel.writeString(sort);
        parcel.writeInt(videoFlag);
    }

    public static final Parcelable.Creator<VideoInfo> CREATOR = new VideoInfoCreator();
    public static final class VideoInfoCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads go into locals in written order, then are reordered for the constructor;
            // reading videoFlag inline as the first argument would take it from the id slot and
            // misalign every later field.
            String id = parcel.readString();
            String url = parcel.readString();
            String thumbnailUrl = parcel.readString();
            String sort = parcel.readString();
            int videoFlag = parcel.readInt();
            // A null from any of the four strings fails the constructor checks.
            return new VideoInfo(videoFlag, id, url, thumbnailUrl, sort);
        }
        @Override
        public final Object[] newArray(int size) { return new VideoInfo[size]; }
    }
}
