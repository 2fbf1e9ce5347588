/*
 * Holds one page of ExhibitionProduct results together with the total count, the current page and
 * the page count. equals and hashCode both use total, current, pages and list, in that order.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * @ClassName: ExhibitionProductList
 * @Description: 作品列表
 */
public final /* data */ class ExhibitionProductList {
    public static final int $stable = 8;
    private int total;
    private int current;
    private int pages;

    private ArrayList<ExhibitionProduct> list;

    @Override
    public final int hashCode() {
        // Worked example with total 3, current 1, pages 2 and an empty list (hash 1): 3, then
        // 3*31+1 = 94, then 94*31+2 = 2916, then 2916*31+1 = 90397.
        int result = Integer.hashCode(this.total);
        result = result * 31 + Integer.hashCode(this.current);
        result = result * 31 + Integer.hashCode(this.pages);
        return result * 31 + this.list.hashCode();
    }

    @Override
    public final String toString() {
        return "ExhibitionProductList(total=" + this.total + ", current=" + this.current + ", pages=" + this.pages
                + ", list=" + this.list + ')';
    }

    public final int getCurrent() {
        return this.current;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's equality and hash.
     */
    public final ArrayList<ExhibitionProduct> getList() {
        return this.list;
    }

    public final int getPages() {
        return this.pages;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExhibitionProductList)) {
            return false;
        }
        ExhibitionProductList other = (ExhibitionProductList) o;
        if (this.total != other.total) {
            return false;
        }
        if (this.current != other.current) {
            return false;
        }
        if (this.pages != other.pages) {
            return false;
        }
        if (!Intrinsics.areEqual(this.list, other.list)) {
            return false;
        }
        return true;
    }
}
