/*
 * Groups a list of BgmItem entries under a code and a name, with equality, hashing and a text form
 * over all three fields; toString prints the label VideoEdtMusicItem.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class VideoMusicItem {
    public static final int $stable = 8;
    private ArrayList<BgmItem> bgmArray;
    private String code;
    private String name;

    public final ArrayList<BgmItem> getBgmArray() {
        return this.bgmArray;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoMusicItem)) {
            return false;
        }
        VideoMusicItem videoMusicItem = (VideoMusicItem) obj;
        // ArrayList equality depends on order and compares elements with BgmItem.equals, so the
        // same tracks in another order make two items unequal.
        if (!Intrinsics.areEqual(this.bgmArray, videoMusicItem.bgmArray)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, videoMusicItem.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, videoMusicItem.name);
    }

    public final String getName() {
        return this.name;
    }

    public final int hashCode() {
        // Seeds with the list's hash times 31, folds code in through HashCombiner, then adds
        // name's hash without a further multiply; the list hash depends on each BgmItem's
        // hashCode.
        return this.name.hashCode() + HashCombiner.combineString(this.code, this.bgmArray.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoEdtMusicItem(bgmArray=");
        sb.append(this.bgmArray);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", name=");
        return sb.append(this.name).append(')').toString();
    }
}
