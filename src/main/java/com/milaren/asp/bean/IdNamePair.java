/*
 * Pairs an integer id with a name; the constructor is the only place either field is set.
 */
package com.milaren.asp.bean;

/**
 * @ClassName: IdNamePair
 */
public final class IdNamePair {
    public static final int $stable = 8;
    private int id;
    private String name;

    public IdNamePair(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
