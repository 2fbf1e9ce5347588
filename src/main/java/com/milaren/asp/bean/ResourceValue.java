/*
 * Describes a resource by its integer width and height, a background URL, a list of ImageItem
 * entries, an optional foreground image, an optional ColorPalette and ShadowBean, and a LUT URL
 * with an int value. Every field except fgImage, palette and shadow starts with a non-null
 * default. equals and hashCode walk the fields in the same order: height, items, width, backUrl,
 * fgImage, lutUrl, lutValue, palette, shadow. hashCode null-checks exactly the three fields that
 * start null.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceValue {
    public static final int $stable = 8;
    private String backUrl = "";
    private ImageItem fgImage = null;
    /**
     * Starts at 1, as width does, so a default instance reports 1 by 1 rather than 0 by 0.
     */
    private int height = 1;
    private List<ImageItem> items = new ArrayList<>();
    private ColorPalette palette = null;
    private String lutUrl = "";
    /**
     * Starts at -1. It takes part in equals, hashCode and toString.
     */
    private int lutValue = -1;
    private ShadowBean shadow = null;
    private int width = 1;

    public final String getBackUrl() {
        return this.backUrl;
    }

    public final ImageItem getFgImage() {
        return this.fgImage;
    }

    public final int getHeight() {
        return this.height;
    }

    public final List<ImageItem> getItems() {
        return this.items;
    }

    public final String getLutUrl() {
        return this.lutUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceValue)) {
            return false;
        }
        ResourceValue other2 = (ResourceValue) other;
        if (this.height != other2.height) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, other2.items)) {
            return false;
        }
        if (this.width != other2.width) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backUrl, other2.backUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fgImage, other2.fgImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lutUrl, other2.lutUrl)) {
            return false;
        }
        if (this.lutValue != other2.lutValue) {
            return false;
        }
        if (!Intrinsics.areEqual(this.palette, other2.palette)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shadow, other2.shadow)) {
            return false;
        }
        return true;
    }

    public final ColorPalette getPalette() {
        return this.palette;
    }

    public final ShadowBean getShadow() {
        return this.shadow;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.height);
        // Each term is multiplied by 31 before the next is added, which gives the usual
        // result*31+h chain over the first five fields in equals order. A null fgImage contributes
        // 0.
        int result2 = ((((((((result * 31) + this.items.hashCode()) * 31) + Integer.hashCode(this.width)) * 31) + this.backUrl.hashCode()) * 31) + (this.fgImage == null ? 0 : this.fgImage.hashCode())) * 31;
        // Continues the chain from lutUrl. A null palette or shadow contributes 0, so a default
        // instance hashes without calling methods on null.
        return ((((((result2 + this.lutUrl.hashCode()) * 31) + Integer.hashCode(this.lutValue)) * 31) + (this.palette == null ? 0 : this.palette.hashCode())) * 31) + (this.shadow == null ? 0 : this.shadow.hashCode());
    }

    @Override
    public String toString() {
        return "ResVal(height=" + this.height + ", items=" + this.items + ", width=" + this.width + ", backUrl=" + this.backUrl + ", fgImage=" + this.fgImage + ", lutUrl=" + this.lutUrl + ", lutValue=" + this.lutValue + ", palette=" + this.palette + ", shadow=" + this.shadow + ')';
    }
}
