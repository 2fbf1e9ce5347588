/*
 * Immutable page of PageItemDto entries with total, current and pages counters. The constructor
 * fixes every counter at zero and the list at Kotlin's shared empty list, so an instance built
 * through it is an empty page.
 */
package com.milaren.asp.bean;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class PageBody {
    public static final int $stable = 8;
    private final int total;
    private final int current;
    private final int pages;

    private final List<PageItemDto> list;

    public PageBody() {
        this.total = 0;
        this.current = 0;
        this.pages = 0;
        // EmptyList.INSTANCE is one shared read-only list, so the list is never null but any
        // attempt to add to it throws.
        this.list = (List) EmptyList.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // For the default instance every counter hashes to 0 and the empty list hashes to 1, so
        // the result is ((0*31+0)*31+0)*31+1 = 1.
        int result = Integer.hashCode(this.total);
        result = result * 31 + Integer.hashCode(this.current);
        result = result * 31 + Integer.hashCode(this.pages);
        return result * 31 + this.list.hashCode();
    }

    public final List<PageItemDto> getList() {
        return this.list;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PageBody)) {
            return false;
        }
        PageBody other = (PageBody) o;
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

    @Override
    public final String toString() {
        return "IxlaLorPageBody(total=" + this.total + ", current=" + this.current + ", pages=" + this.pages + ", list=" + this.list + ")";
    }
}
