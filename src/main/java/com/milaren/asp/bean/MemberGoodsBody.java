/*
 * Wraps a list of MemberGoodsListInfo entries, with equality and hash taken from the list alone.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MemberGoodsBody {
    public static final int $stable = 8;
    private ArrayList<MemberGoodsListInfo> list;

    public MemberGoodsBody() {
        // Starting empty means getList never returns null, since the private field is assigned
        // only here.
        ArrayList<MemberGoodsListInfo> list = new ArrayList<>();
        this.list = list;
    }

    /**
     * Returns the live list, so callers add items in place, and those changes alter equals and
     * hashCode.
     */
    public final ArrayList<MemberGoodsListInfo> getList() { return this.list; }

    @Override
    public final int hashCode() { return this.list.hashCode(); }

    @Override
    public final String toString() { return new StringBuilder("MemberGoodsBody(list=").append(this.list).append(')').toString(); }
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MemberGoodsBody)) return false;
        MemberGoodsBody other = (MemberGoodsBody) o;
        if (!Intrinsics.areEqual(list, other.list)) return false;
        return true;
    }
}
