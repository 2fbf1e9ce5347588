/*
 * Collects UserResourceHistory entries under a title and an int type. The list starts empty and is
 * handed out directly, so callers add entries through the getter.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceGroup {
    public static final int $stable = 8;
    /**
     * Created empty up front and returned by reference, so changes made through getMutableList are
     * stored in this group.
     */
    private List<UserResourceHistory> mutableList = new ArrayList<>();
    private int type;
    private String title = "";


    public final List<UserResourceHistory> getMutableList() {
        return this.mutableList;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        // Rejects null, which keeps the title non-null from its "" default onward.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
