/*
 * Holds a gid and a list of integer tasks and compares them by value on both fields. Only the list
 * is exposed, through getTasks.
 */
package com.milaren.asp.bean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EnhanceTask {
    public static final int $stable = 8;

    private String gid;

    private List<Integer> tasks;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnhanceTask)) {
            return false;
        }
        EnhanceTask enhanceTask = (EnhanceTask) obj;
        return Intrinsics.areEqual(this.gid, enhanceTask.gid) && Intrinsics.areEqual(this.tasks, enhanceTask.tasks);
    }

    public final List<Integer> getTasks() {
        return this.tasks;
    }

    @Override
    public final int hashCode() {
        // The hash is gid's hash times 31 plus the list's hash, so objects that are equal under
        // equals hash alike. Unlike equals, it dereferences both fields and throws if either is
        // null.
        int hashCode = this.gid.hashCode() * 31;
        return this.tasks.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "EnhanceTask(gid=" + this.gid + ", tasks=" + this.tasks + ")";
    }
}
