/*
 * Pairs a gid string with a list of integer task ids, and only the list has a getter. equals
 * compares both fields with null-tolerant Intrinsics.areEqual and list equality, so the same ids
 * in a different order make two tasks unequal.
 */
package com.milaren.asp.bean;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RemovalTask {
    public static final int $stable = 8;
    private String gid;
    private List<Integer> tasks;

    public final List<Integer> getTasks() {
        return this.tasks;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemovalTask)) {
            return false;
        }
        RemovalTask other2 = (RemovalTask) other;
        if (!Intrinsics.areEqual(this.gid, other2.gid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tasks, other2.tasks)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Two-field form of result*31+h: gid first, then the list's hash, which depends on element
        // order.
        return (this.gid.hashCode() * 31) + this.tasks.hashCode();
    }

    @Override
    public String toString() {
        return "RemovalTask(gid=" + this.gid + ", tasks=" + this.tasks + ')';
    }
}
