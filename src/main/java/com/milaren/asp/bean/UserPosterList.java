/*
 * Holds a page of user posters as a list together with a separate total; the class never ties
 * total to the list's size.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class UserPosterList {
    public static final int $stable = 8;
    private ArrayList<UserPoster> list;
    private int total;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserPosterList(total=");
        sb.append(this.total);
        sb.append(", list=");
        return sb.append(this.list).append(')').toString();
    }

    public final ArrayList<UserPoster> getList() {
        return this.list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserPosterList)) {
            return false;
        }
        UserPosterList userPosterList = (UserPosterList) obj;
        if (this.total != userPosterList.total) {
            return false;
        }
        return Intrinsics.areEqual(this.list, userPosterList.list);
    }

    /**
     * Computes list hash plus 31 times total: total 2 and a list hash of 100 give 162. A null list
     * throws NullPointerException here.
     */
    @Override
    public final int hashCode() {
        return this.list.hashCode() + (Integer.hashCode(this.total) * 31);
    }
}
