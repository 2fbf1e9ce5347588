/*
 * Describes one placed image: a resource URL, an alignment, edge coordinates and a size, plus a
 * display-time bitmap and a replace flag. Equality and hashing use only alignment, the four edges,
 * resUrl and width. Height, index, bitmap and showReplace can differ between items that compare
 * equal.
 */
package com.milaren.asp.bean;

import android.graphics.Bitmap;
import hashing.HashCombiner;

public final class ImageItem {
    public static final int $stable = 8;
    private int alignment;
    /**
     * Marked transient so the decoded bitmap is left out of Java serialization. Only resUrl and
     * the layout numbers are kept there, and the bitmap must be set again through setBitmap.
     */
    private transient Bitmap bitmap;
    private double bottom;
    private double height;
    private int index;
    private double left;
    private String resUrl;
    private double right;
    private boolean showReplace;
    private double top;
    private double width;

    @Override
    public final int hashCode() {
        // Each step adds a field's hash and multiplies by 31. For example, alignment 1 gives 31,
        // and a bottom of 0.0 (hash 0) then gives (0 + 31) * 31 = 961. The same seven fields that
        // equals checks are used, so equal items always hash alike.
        int hashCode = Integer.hashCode(this.alignment) * 31;
        hashCode = (Double.hashCode(this.bottom) + hashCode) * 31;
        hashCode = (Double.hashCode(this.left) + hashCode) * 31;
        hashCode = HashCombiner.combineString(this.resUrl, hashCode, 31);
        hashCode = (Double.hashCode(this.right) + hashCode) * 31;
        hashCode = (Double.hashCode(this.top) + hashCode) * 31;
        // Width is the last field and is added without a final multiply, matching the pattern of
        // the other steps.
        return Double.hashCode(this.width) + hashCode;
    }

    public final int getAlignment() {
        return this.alignment;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final double getBottom() {
        return this.bottom;
    }

    public final double getHeight() {
        return this.height;
    }

    public final int getIndex() {
        return this.index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageItem)) {
            return false;
        }
        ImageItem imageItem = (ImageItem) obj;
        if (this.alignment != imageItem.alignment) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0. This matches
        // how Double.hashCode behaves, so equals and hashCode stay consistent.
        if (Double.compare(this.bottom, imageItem.bottom) != 0) {
            return false;
        }
        if (Double.compare(this.left, imageItem.left) != 0) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.resUrl, imageItem.resUrl)) {
            return false;
        }
        if (Double.compare(this.right, imageItem.right) != 0) {
            return false;
        }
        if (Double.compare(this.top, imageItem.top) != 0) {
            return false;
        }
        return Double.compare(this.width, imageItem.width) == 0;
    }

    public final double getLeft() {
        return this.left;
    }

    public final String getResUrl() {
        return this.resUrl;
    }

    public final double getRight() {
        return this.right;
    }

    public final boolean isShowReplace() {
        return this.showReplace;
    }

    public final double getTop() {
        return this.top;
    }

    public final double getWidth() {
        return this.width;
    }

    /**
     * This is the only way the shown code changes bitmap. Because bitmap is outside equals and
     * hashCode, setting it never changes an item's identity in a set.
     */
    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * In the shown code, showReplace can only be switched on, never reset to false.
     */
    public final void enableShowReplace() {
        this.showReplace = true;
    }

    @Override
    public final String toString() {
        // The output shows the same seven fields that equals uses and leaves out height, index,
        // bitmap and showReplace.
        StringBuilder sb = new StringBuilder("Item(alignment=");
        sb.append(this.alignment);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(", left=");
        sb.append(this.left);
        sb.append(", resUrl=");
        sb.append(this.resUrl);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(')');
        return sb.toString();
    }
}
