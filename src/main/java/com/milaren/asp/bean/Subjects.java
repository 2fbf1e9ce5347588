package com.milaren.asp.bean;

import java.util.ArrayList;

/**
 * One subject group (a tab) of a resource response: its name and its items. Screens insert an
 * empty placeholder group with new Subjects(new ArrayList<>()).
 */
public final class Subjects {
    private String name;
    private String code;
    private ArrayList<SubjectsItem> items;

    public Subjects(ArrayList<SubjectsItem> items) {
        this.name = "";
        this.items = items;
    }

    public final String getName() {
        return this.name;
    }

    public final String getCode() {
        return this.code;
    }

    public final ArrayList<SubjectsItem> getItems() {
        return this.items;
    }

    public String toString() {
        return "Subjects(name=" + this.name + ", items=" + this.items + ")";
    }
}
