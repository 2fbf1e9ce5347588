/*
 * Wraps a list of DateGroup buckets; getList returns the stored list itself, not a copy.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;

/**
 * 作品列表数据条目
 */
public final class DateGroupList {
    public static final int $stable = 8;
    private ArrayList<DateGroup> list;

    public final ArrayList<DateGroup> getList() {
        return this.list;
    }
}
