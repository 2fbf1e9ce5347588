/*
 * Paging state with a refresh flag that starts false and a page counter that starts at 1.
 */
package com.milaren.asp.bean;

public final class PagingState {
    public static final int $stable = 8;
    private boolean isFlush = false;
    private int current = 1;
}
