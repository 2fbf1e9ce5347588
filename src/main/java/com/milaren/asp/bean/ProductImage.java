/*
 * Immutable Parcelable value of five non-null strings: id, entityId, url, thumbnailUrl and
 * videoFlag. The constructor rejects null for each one. writeToParcel writes them in constructor
 * order and the nested creator reads them back in that order, so the constructor, writer and
 * reader must keep one field order. equals, hashCode and toString cover all five fields, so two
 * images with the same text in every field are equal and interchangeable as map keys.
 */
package com.milaren.asp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class ProductImage implements android.os.Parcelable {
    public static final int $stable = 8;
    @org.jetbrains.annotations.NotNull()
    public static final android.os.Parcelable.Creator<com.milaren.asp.bean.ProductImage> CREATOR = new ProductImageCreator();
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String id;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String entityId;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String url;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String thumbnailUrl;
    /**
     * videoFlag is stored and compared as text, not converted to a boolean.
     */
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String videoFlag;
    
    public ProductImage(@org.jetbrains.annotations.NotNull()
    java.lang.String id, @org.jetbrains.annotations.NotNull()
    java.lang.String entityId, @org.jetbrains.annotations.NotNull()
    java.lang.String url, @org.jetbrains.annotations.NotNull()
    java.lang.String thumbnailUrl, @org.jetbrains.annotations.NotNull()
    java.lang.String videoFlag) {
        super();
        // Each check throws on null before any field is set, so a partly built image is never
        // returned.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(entityId, "entityId");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        Intrinsics.checkNotNullParameter(videoFlag, "videoFlag");
        this.id = id;
        this.entityId = entityId;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.videoFlag = videoFlag;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getId() {
        return id;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getThumbnailUrl() {
        return thumbnailUrl;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getUrl() {
        return url;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getVideoFlag() {
        return videoFlag;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // id is multiplied by 31 directly. With id "" this is 0 * 31 = 0 before entityId, url and
        // thumbnailUrl are folded in.
        int result = id.hashCode() * 31;
        result = HashCombiner.combineString(entityId, result, 31);
        result = HashCombiner.combineString(url, result, 31);
        result = HashCombiner.combineString(thumbnailUrl, result, 31);
        // videoFlag is added last without a further multiply.
        return videoFlag.hashCode() + result;
    }
    
    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // instanceof rejects null and other types. The class is final, so a match is always
        // another ProductImage.
        if (!(other instanceof ProductImage)) {
            return false;
        }
        ProductImage image = (ProductImage) other;
        // Fields are compared in constructor order, and the method returns false at the first
        // mismatch.
        if (!Intrinsics.areEqual(id, image.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(entityId, image.entityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, image.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(thumbnailUrl, image.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoFlag, image.videoFlag)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        // The text lists all five fields in constructor order, unquoted.
        return new StringBuilder("ProductImage(id=").append(id).append(", entityId=").append(entityId)
                .append(", url=").append(url).append(", thumbnailUrl=").append(thumbnailUrl).append(", videoFlag=").append(videoFlag).append(')').toString();
    }
    
    @java.lang.Override()
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
    
    @java.lang.Override()
    public final void writeToParcel(@org.jetbrains.annotations.NotNull()
    android.os.Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must match the read order in ProductImageCreator, because Parcel values
        // are positional and carry no names.
        out.writeString(id);
        out.writeString(entityId);
        out.writeString(url);
        out.writeString(thumbnailUrl);
        out.writeString(videoFlag);
    }
    
    public static final class ProductImageCreator implements Parcelable.Creator {
        
        @java.lang.Override()
        public final java.lang.Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads yield id, entityId, url,
            // thumbnailUrl and videoFlag in order. A null read fails the constructor checks.
            return new ProductImage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString());
        }
        
        @java.lang.Override()
        public final java.lang.Object[] newArray(int size) {
            return new ProductImage[size];
        }
    }
}
