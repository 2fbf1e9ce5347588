/*
 * Outer wrapper whose list field is a whole FindPresentRecordList, so a response carries two
 * totals: this one and the nested one. Only the nested list has a getter; this level's total is
 * reachable only through toString, equals and hashCode.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class FindPresentRecordListBean {

    /**
     * 列表数据
     */
    @NotNull
    private FindPresentRecordList list;

    /**
     * 总数
     */
    @NotNull
    private String total;

    @NotNull
    @Override
    public String toString() {
        return "FindPresentRecordListBean(list=" + list + ", total=" + total + ")";
    }

    public FindPresentRecordList getList() {
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FindPresentRecordListBean)) return false;
        FindPresentRecordListBean other = (FindPresentRecordListBean) o;
        // The nested FindPresentRecordList is compared through its own equals, which checks its
        // list and its total.
        return Intrinsics.areEqual(list, other.list) && Intrinsics.areEqual(total, other.total);
    }

    @Override
    public int hashCode() {
        int result = list.hashCode();
        return 31 * result + total.hashCode();
    }
}
