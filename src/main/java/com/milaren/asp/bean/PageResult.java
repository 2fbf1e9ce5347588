/*
 * One page of chat messages plus current and total counts; only the list and total have getters.
 */
package com.milaren.asp.bean;

import java.util.List;

public final class PageResult {
    public static final int $stable = 8;

    private List<ChatMessage> list;
    private int current;
    private int total;

    public final List<ChatMessage> getList() {
        return list;
    }

    public final int getTotal() {
        return total;
    }
}
