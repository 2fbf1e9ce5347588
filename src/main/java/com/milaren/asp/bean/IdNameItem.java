/*
 * Pairs an integer id with a name; only the id has a getter, and this class offers no way to
 * change either after construction.
 */
package com.milaren.asp.bean;

public final class IdNameItem {
    public static final int $stable = 8;
    private int id;
    private String name;

    public IdNameItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public final int getId() {
        return this.id;
    }
}
