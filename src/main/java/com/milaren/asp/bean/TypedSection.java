/*
 * Holds a title, an int type and a list of UserPoster entries. The list starts empty, and
 * getMutableList returns the stored list itself, so callers fill the section by adding to it. type
 * starts at 0, and resetType is the only way to change it, setting it to 1.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TypedSection {
    public static final int $stable = 8;
    private List<UserPoster> mutableList = new ArrayList<>();
    private String title = "";
    private int type;

    public final List<UserPoster> getMutableList() {
        return this.mutableList;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void resetType() {
        this.type = 1;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
