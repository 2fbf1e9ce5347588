/*
 * Pairs a category id with its name and makes the pair Parcelable, so it can travel in Android
 * Bundles and Intents. writeToParcel writes id and then categoryName, and CREATOR reads them back
 * in that same order through the constructor. Equality and hashing use both strings.
 */
package com.milaren.asp.response;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ProductCategory implements Parcelable {

    /**
     * category ID
     */
    @NotNull
    private String id;

    /**
     * category Name
     */
    @NotNull
    private String categoryName;
    public ProductCategory(String id, String categoryName) {
        this.id = id;
        this.categoryName = categoryName;
    }


        /**
         * Reads the two strings in write order: the first becomes id and the second becomes
         * categoryName. If writeToParcel's order changed without a matching change here, the two
         * values would swap.
         */
        public static final Parcelable.Creator<ProductCategory> CREATOR = new Creator<ProductCategory>() {
            @Override
            public ProductCategory createFromParcel(Parcel in) {
                return new ProductCategory(in.readString(), in.readString());
            }

            @Override
            public ProductCategory[] newArray(int size) {
                return new ProductCategory[size];
            }
        };

    @NotNull
    @Override
    public String toString() {
        return "ProductCategory(id=" + id + ", categoryName=" + categoryName + ")";
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, which holds because only strings are
        // written.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductCategory)) return false;
        ProductCategory other = (ProductCategory) o;
        return Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(categoryName, other.categoryName);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        return 31 * result + categoryName.hashCode();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(categoryName);
    }

    }
