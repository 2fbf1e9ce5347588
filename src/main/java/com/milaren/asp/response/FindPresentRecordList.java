/*
 * Holds a list of FindPresentRecord entries with a total count kept as a string. Both fields have
 * getters, and equality and hashing combine them in the order list then total.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class FindPresentRecordList {

    /**
     * 数据集
     */
    @NotNull
    private ArrayList<FindPresentRecord> list;

    @NotNull
    private String total;

    @NotNull
    @Override
    public String toString() {
        return "FindPresentRecordList(list=" + list + ", total=" + total + ")";
    }

    public ArrayList<FindPresentRecord> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FindPresentRecordList)) return false;
        FindPresentRecordList other = (FindPresentRecordList) o;
        return Intrinsics.areEqual(list, other.list) && Intrinsics.areEqual(total, other.total);
    }

    @Override
    public int hashCode() {
        // The list hash folds in each element in order, and then total is mixed in as 31 *
        // listHash + totalHash. Both fields must be non-null.
        int result = list.hashCode();
        return 31 * result + total.hashCode();
    }
}
