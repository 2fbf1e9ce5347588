/*
 * Parcelable holder of three non-null strings, id, attributeName and attributeValue, set through
 * the constructor. writeToParcel writes them in that order, and the nested creator reads them back
 * in the same order into the constructor, so the two sequences must change together. The class
 * defines no equals or hashCode, so two attributes compare by identity.
 */
package com.milaren.asp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ProductAttribute implements android.os.Parcelable {
    public static final int $stable = 8;
    @org.jetbrains.annotations.NotNull()
    public static final android.os.Parcelable.Creator<com.milaren.asp.bean.ProductAttribute> CREATOR = new ProductAttributeCreator();
    @org.jetbrains.annotations.NotNull()
    private java.lang.String id;
    @org.jetbrains.annotations.NotNull()
    private java.lang.String attributeName;
    @org.jetbrains.annotations.NotNull()
    private java.lang.String attributeValue;
    
    public ProductAttribute(@org.jetbrains.annotations.NotNull()
    java.lang.String id, @org.jetbrains.annotations.NotNull()
    java.lang.String attributeName, @org.jetbrains.annotations.NotNull()
    java.lang.String attributeValue) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(attributeName, "attributeName");
        Intrinsics.checkNotNullParameter(attributeValue, "attributeValue");
        this.id = id;
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getAttributeName() {
        return attributeName;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getAttributeValue() {
        return attributeValue;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getId() {
        return id;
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
        out.writeString(id);
        out.writeString(attributeName);
        out.writeString(attributeValue);
    }
    
    public static final class ProductAttributeCreator implements Parcelable.Creator {
        
        @java.lang.Override()
        public final java.lang.Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The three reads follow the write order. A null string read back fails the
            // constructor's non-null checks with an exception.
            return new ProductAttribute(parcel.readString(), parcel.readString(), parcel.readString());
        }
        
        @java.lang.Override()
        public final java.lang.Object[] newArray(int size) {
            // Returns a typed ProductAttribute array with every slot null.
            return new ProductAttribute[size];
        }
    }
}
