/*
 * Holds a date label and the ProductInfo entries grouped under it; each getter returns the stored
 * object itself.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;

/**
 * @ClassName: DateGroup
 */
public final class DateGroup {
    public static final int $stable = 8;
    private ArrayList<ProductInfo> data;
    private String dateGroup;

    public final ArrayList<ProductInfo> getData() {
        return this.data;
    }

    public final String getDateGroup() {
        return this.dateGroup;
    }
}
