/*
 * Holds one page of ArticleItem results with the current page, the list and a total; only the list
 * and the total have getters.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;

public final class PagedResourceList {
    public static final int $stable = 8;
    private int current;
    private ArrayList<ArticleItem> list;
    private int total;

    public final ArrayList<ArticleItem> getList() {
        return this.list;
    }

    public final int getTotal() {
        return this.total;
    }
}
