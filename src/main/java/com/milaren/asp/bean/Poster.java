/*
 * Describes one poster, with preview and url strings, for a multi-item list adapter, and always
 * reports the fixed item type 4.
 */
package com.milaren.asp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

public final class Poster implements MultiItemEntity {
    public static final int $stable = 8;
    private String preview;
    private String url;

    @Override
    public int getItemType() {
        return 4;
    }

    /**
     * Identity rests on preview alone: equals, hashCode and toString all ignore url. Two posters
     * that differ only in url therefore compare equal.
     */
    @Override
    public int hashCode() {
        return this.preview.hashCode();
    }

    @Override
    public String toString() {
        return "Poster(preview=" + this.preview + ')';
    }

    public final String getPreview() {
        return this.preview;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Poster)) {
            return false;
        }
        return Intrinsics.areEqual(this.preview, ((Poster) obj).preview);
    }
}
