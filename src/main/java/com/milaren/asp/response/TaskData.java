/*
 * Pairs a gid string with a list of Integer values, both exposed by getters. equals and hashCode
 * use both fields, and the list is compared element by element in order.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class TaskData {
    @NotNull
    private String gid;
    @NotNull
    private List<Integer> tasks;

    public String getGid() {
        return gid;
    }

    /**
     * Returns the stored list itself, so changing it changes this object's equals and hashCode.
     */
    public List<Integer> getTasks() {
        return tasks;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TaskData)) return false;
        TaskData taskData = (TaskData) o;
        return Intrinsics.areEqual(gid, taskData.gid) && Intrinsics.areEqual(tasks, taskData.tasks);
    }

    @Override
    public int hashCode() {
        int result = gid.hashCode();
        // List.hashCode folds the elements in order, so [1, 2] and [2, 1] give different hashes:
        // 994 versus 1024.
        result = 31 * result + tasks.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "TaskData(gid=" + gid + ", tasks=" + tasks + ')';
    }
}
