/*
 * Describes one exhibited work: its text, material, amount, images, properties and a duration with
 * its unit. equals and hashCode cover the same nine fields in the same order, so two instances
 * that compare equal also hash alike, and toString prints all nine. The getters return the stored
 * references. Editing a returned list therefore changes this object's equality and hash.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * @ClassName: ExhibitionProduct
 * @Description: 作品信息
 */
public final /* data */ class ExhibitionProduct {
    public static final int $stable = 8;
    private String id;
    private String content;
    private String materialId;
    private String materialName;
    private int amount;
    private ArrayList<ProductImage> images;
    private ArrayList<ProductProperties> properties;
    private String duration;
    private String durationUnit;

    @Override
    public final int hashCode() {
        // Folds the fields with the usual 31-multiplier scheme. It starts from id's hash, then
        // sets result = result * 31 + fieldHash for each next field, and int overflow wraps
        // silently. Every String and list field is dereferenced here, so each must be non-null
        // when this runs.
        int result = this.id.hashCode();
        result = result * 31 + this.content.hashCode();
        result = result * 31 + this.materialId.hashCode();
        result = result * 31 + this.materialName.hashCode();
        result = result * 31 + Integer.hashCode(this.amount);
        result = result * 31 + this.images.hashCode();
        result = result * 31 + this.properties.hashCode();
        result = result * 31 + this.duration.hashCode();
        return result * 31 + this.durationUnit.hashCode();
    }

    @Override
    public final String toString() {
        return "ExhibitionProduct(id=" + this.id + ", content=" + this.content + ", materialId=" + this.materialId
                + ", materialName=" + this.materialName + ", amount=" + this.amount + ", images=" + this.images
                + ", properties=" + this.properties + ", duration=" + this.duration + ", durationUnit="
                + this.durationUnit + ')';
    }

    public final String getContent() {
        return this.content;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getId() {
        return this.id;
    }

    public final ArrayList<ProductImage> getImages() {
        return this.images;
    }

    public final ArrayList<ProductProperties> getProperties() {
        return this.properties;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExhibitionProduct)) {
            return false;
        }
        ExhibitionProduct other = (ExhibitionProduct) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so null fields compare without throwing. The checks stop at the first mismatch.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, other.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.materialId, other.materialId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.materialName, other.materialName)) {
            return false;
        }
        if (this.amount != other.amount) {
            return false;
        }
        // List equality goes element by element in order, so the same images in a different order
        // make the two products unequal.
        if (!Intrinsics.areEqual(this.images, other.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.properties, other.properties)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, other.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationUnit, other.durationUnit)) {
            return false;
        }
        return true;
    }
}
