/*
 * Wraps a list of Div entries together with a page string. Only the list has a getter, and
 * equality, hashing and printing use both fields.
 */
package com.milaren.asp.bean;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HomeV8 {
    public static final int $stable = 8;
    private List<Div> divs;
    private String page;

    public final List<Div> getDivs() {
        return this.divs;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeV8)) {
            return false;
        }
        HomeV8 homeV8 = (HomeV8) obj;
        // The list comparison relies on List.equals, so two pages match only when their divs are
        // equal element by element and in the same order.
        if (!Intrinsics.areEqual(this.divs, homeV8.divs) || !Intrinsics.areEqual(this.page, homeV8.page)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier: if divs hashes to 2 and page hashes to 5, the result is 5
        // + 2 * 31 = 67.
        return this.page.hashCode() + (this.divs.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeV8(divs=");
        sb.append(this.divs);
        sb.append(", page=");
        return sb.append(this.page).append(')').toString();
    }
}
