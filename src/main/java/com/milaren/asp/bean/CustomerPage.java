/*
 * Holds one page of customer results: the counters total, current and pages plus an ArrayList of
 * CustomerList entries. Only the list has a getter. equals, hashCode and toString read all four
 * fields directly, so two pages are equal exactly when every counter and the list match.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerPage {
    public static final int $stable = 8;
    private int current;
    private int pages;
    @org.jetbrains.annotations.NotNull()
    private java.util.ArrayList<com.milaren.asp.bean.CustomerList> list;
    private int total;
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<com.milaren.asp.bean.CustomerList> getList() {
        return list;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return new StringBuilder("Customer(total=").append(total).append(", current=").append(current)
                .append(", pages=").append(pages).append(", list=").append(list).append(')').toString();
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // The hash starts from total. For example, total = 5 gives 5 * 31 = 155 before
        // HashCombiner folds in current and then pages.
        int result = Integer.hashCode(total) * 31;
        result = HashCombiner.combineInt(current, result, 31);
        result = HashCombiner.combineInt(pages, result, 31);
        // The list is added last with no further multiply. Under the List contract an empty
        // ArrayList hashes to 1.
        return list.hashCode() + result;
    }
    
    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerPage)) {
            return false;
        }
        CustomerPage page = (CustomerPage) other;
        if (total != page.total) {
            return false;
        }
        if (current != page.current) {
            return false;
        }
        if (pages != page.pages) {
            return false;
        }
        // areEqual treats two nulls as equal and otherwise defers to ArrayList.equals, which
        // compares the elements pairwise in order.
        if (!Intrinsics.areEqual(list, page.list)) {
            return false;
        }
        return true;
    }
}
