/*
 * Groups product compilation nodes into a current-year list and a history-year list, read through
 * getters, with value equality over both lists.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ProductTimesCompilation {
    public static final int $stable = 8;

   private ArrayList<ProductCompilation> currYearNodes;
   private ArrayList<ProductCompilation> historyYearNodes;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductTimesCompilation)) return false;

        ProductTimesCompilation that = (ProductTimesCompilation) o;

        // List equality is element by element and in order, relying on ProductCompilation's own
        // equals.
        if (!Intrinsics.areEqual(currYearNodes, that.currYearNodes)) return false;
        return Intrinsics.areEqual(historyYearNodes, that.historyYearNodes);
    }

    @Override
    public int hashCode() {
        // Both lists must be non-null for hashing; two empty lists give 31*1+1 = 32, since an
        // empty list hashes to 1.
        int result = currYearNodes.hashCode();
        result = 31 * result + historyYearNodes.hashCode();
        return result;
    }

    public final ArrayList<ProductCompilation> getCurrYearNodes() {
        return currYearNodes;
    }

    public final ArrayList<ProductCompilation> getHistoryYearNodes() {
        return historyYearNodes;
    }

    @Override
    public String toString() {
        return "ProductTimesCompilation(" +
                "currYearNodes=" + currYearNodes +
                ", historyYearNodes=" + historyYearNodes +
                ')';
    }
}
