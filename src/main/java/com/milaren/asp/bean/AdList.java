/*
 * Wraps a list of MainIndexBanner entries and passes equality, hashing and printing on to that
 * list. equals treats two null lists as equal, while hashCode throws if the list is null.
 */
package com.milaren.asp.bean;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AdList {
    public static final int $stable = 8;
    private List<MainIndexBanner> adList;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AdList) {
            return Intrinsics.areEqual(this.adList, ((AdList) other).adList);
        }
        return false;
    }

    public final List<MainIndexBanner> getAdList() {
        return this.adList;
    }

    @Override
    public final int hashCode() {
        return this.adList.hashCode();
    }

    @Override
    public final String toString() {
        return "AdList(adList=" + this.adList + ")";
    }
}
