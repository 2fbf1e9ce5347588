package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * One subject group of a {@link SubjectsBody} (a tab: its id, code, names and the items under it).
 */
public final class Subjects {
    public static final int $stable = 8;
    private String code;
    private String ename;
    private String id;
    private ArrayList<SubjectsItem> items;
    private String name;

    public Subjects(String id, String code, String name, String ename, ArrayList<SubjectsItem> items) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.ename = ename;
        this.items = items;
    }

    /**
     * A group with no id, code or names holding only the given items (the local, empty category).
     */
    public Subjects(ArrayList<SubjectsItem> items) {
        this("", "", "", "", items);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getEname() {
        return this.ename;
    }

    public final String getId() {
        return this.id;
    }

    public final ArrayList<SubjectsItem> getItems() {
        return this.items;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        return (((((((this.id.hashCode() * 31) + this.code.hashCode()) * 31) + this.name.hashCode()) * 31) + this.ename.hashCode()) * 31) + this.items.hashCode();
    }

    @Override
    public String toString() {
        return "Subjects(id=" + this.id + ", code=" + this.code + ", name=" + this.name + ", ename=" + this.ename + ", items=" + this.items + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Subjects)) {
            return false;
        }
        Subjects subjects = (Subjects) obj;
        return Intrinsics.areEqual(this.id, subjects.id) && Intrinsics.areEqual(this.code, subjects.code) && Intrinsics.areEqual(this.name, subjects.name) && Intrinsics.areEqual(this.ename, subjects.ename) && Intrinsics.areEqual(this.items, subjects.items);
    }
}
