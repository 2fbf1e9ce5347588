/*
 * Pairs a gid string with a list of integer tasks and gives them value equality, hashing and
 * printing; neither field has a setter.
 */
package com.milaren.asp.bean;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TaskData {
    public static final int $stable = 8;
    private String gid;
    private List<Integer> tasks;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskData)) {
            return false;
        }
        TaskData taskData = (TaskData) other;
        if (!Intrinsics.areEqual(this.gid, taskData.gid) || !Intrinsics.areEqual(this.tasks, taskData.tasks)) {
            return false;
        }
        return true;
    }

    public final String getGid() {
        return this.gid;
    }

    public final List<Integer> getTasks() {
        return this.tasks;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so a null gid or a null task list throws. With an empty
        // task list the result is 1 + gid.hashCode() * 31, since an empty List hashes to 1.
        return this.tasks.hashCode() + (this.gid.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TaskData(gid=" + this.gid + ", tasks=" + this.tasks + ")";
    }
}
