/*
 * Wraps a list of Material entries together with a nullable Boolean favorite flag, exposing only
 * the list, with value equality over both.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MaterialBean {
    public static final int $stable = 8;

    private ArrayList<Material> list;
    private Boolean favorite;

    public final ArrayList<Material> getList() {
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MaterialBean)) return false;

        MaterialBean that = (MaterialBean) o;

        if (!Intrinsics.areEqual(list, that.list)) return false;
        return Intrinsics.areEqual(favorite, that.favorite);
    }

    @Override
    public int hashCode() {
        int result = (list != null ? list.hashCode() : 0);
        // A boxed Boolean hashes to 1231 for true and 1237 for false, and null counts as 0; with a
        // null list and favorite true, the result is 31*0+1231 = 1231.
        result = 31 * result + (favorite != null ? favorite.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MaterialBean(" +
                "list=" + list +
                ", favorite=" + favorite +
                ')';
    }
}
