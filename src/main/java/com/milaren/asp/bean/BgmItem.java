/*
 * Describes one background-music track with author, cover, identifiers, name, file suffix, URL, a
 * favourite flag and playback state. Equality and hashing cover only author, cover, favorite, id,
 * name, suffix and url. duration, isPlay and totalTime are left out, so play-state and timing
 * updates through the setters never change equality or the hash. favorite is the exception: it
 * takes part in both and has a setter.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class BgmItem {
    public static final int $stable = 8;
    private String author;
    private String cover;
    private int duration;
    private int favorite;
    private String id;
    private boolean isPlay;
    private String name;
    private String suffix;
    private String totalTime;
    private String url;

    /**
     * Chains the seven compared fields through HashCombiner, seeding with author times 31 and
     * adding url's hash last. author and url are dereferenced directly, so a null in either throws
     * NullPointerException here even though equals would accept it.
     */
    @Override
    public final int hashCode() {
        return this.url.hashCode() + HashCombiner.combineString(this.suffix, HashCombiner.combineString(this.name, HashCombiner.combineString(this.id, HashCombiner.combineInt(this.favorite, HashCombiner.combineString(this.cover, this.author.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BgmArray(author=");
        sb.append(this.author);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", favorite=");
        sb.append(this.favorite);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", suffix=");
        sb.append(this.suffix);
        sb.append(", url=");
        return sb.append(this.url).append(')').toString();
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getCover() {
        return this.cover;
    }

    public final int getFavorite() {
        return this.favorite;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Kotlin's Intrinsics.areEqual treats two nulls as equal, so unset string fields do not break
     * comparison; favorite is compared as a plain int.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BgmItem)) {
            return false;
        }
        BgmItem bgmItem = (BgmItem) obj;
        if (!Intrinsics.areEqual(this.author, bgmItem.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, bgmItem.cover)) {
            return false;
        }
        if (this.favorite != bgmItem.favorite) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, bgmItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, bgmItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suffix, bgmItem.suffix)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, bgmItem.url);
    }

    public final String getTotalTime() {
        return this.totalTime;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isPlay() {
        return this.isPlay;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Changing favorite alters hashCode, so an item should not be updated this way while it sits
     * in a hash-based set or map.
     */
    public final void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public final void setPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }

    /**
     * Rejects a null argument with an exception before assigning.
     */
    public final void setTotalTime(String totalTime) {
        Intrinsics.checkNotNullParameter(totalTime, "<set-?>");
        this.totalTime = totalTime;
    }
}
