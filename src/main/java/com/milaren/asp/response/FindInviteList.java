/*
 * Wraps a list of InviteList entries, and toString, equals and hashCode all derive from that
 * single list.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FindInviteList {
    private ArrayList<InviteList> list;

    public final ArrayList<InviteList> getList() {
        return this.list;
    }

    public final String toString() {
        return new StringBuilder("FindInviteList(list=").append(this.list).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FindInviteList)) {
            return false;
        }
        // Both-null lists count as equal, and non-null lists match only with the same elements in
        // the same order.
        return Intrinsics.areEqual(this.list, ((FindInviteList) obj).list);
    }

    public final int hashCode() {
        return this.list.hashCode();
    }
}
