/*
 * Holds one page of UserResourceHistory entries with a total, the current page and the list; only
 * the list and the total can be read. equals, hashCode and toString use all three in the order
 * total, current and list.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import hashing.HashCombiner;

public final class UserResourceHistoryList {
    public static final int $stable = 8;
    private int current;
    private ArrayList<UserResourceHistory> list;
    private int total;

    public final ArrayList<UserResourceHistory> getList() {
        return this.list;
    }

    public final int getTotal() {
        return this.total;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserResourceHistoryList)) {
            return false;
        }
        UserResourceHistoryList userResourceHistoryList = (UserResourceHistoryList) obj;
        // The counters are compared before the list, so pages with different totals are rejected
        // without walking the entries.
        if (this.total != userResourceHistoryList.total || this.current != userResourceHistoryList.current || !Intrinsics.areEqual(this.list, userResourceHistoryList.list)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from total's hash times 31, folds in current through HashCombiner, and adds the
        // list's hash. For example, a total of 3 contributes Integer.hashCode(3) * 31 = 93 as the
        // starting value.
        return this.list.hashCode() + HashCombiner.combineInt(this.current, Integer.hashCode(this.total) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserResourceHistoryList(total=");
        sb.append(this.total);
        sb.append(", current=");
        sb.append(this.current);
        sb.append(", list=");
        return sb.append(this.list).append(')').toString();
    }
}
