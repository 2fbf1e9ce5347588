/*
 * Holds one page of ProductInfo results along with a total count; getters cover the list and the
 * total.
 */
package com.milaren.asp.bean;

import java.util.List;

public final class PagedList {
    public static final int $stable = 8;
    private int current;
    private List<ProductInfo> list;
    private int total;

    public final List<ProductInfo> getList() {
        return this.list;
    }

    public final int getTotal() {
        return this.total;
    }
}
