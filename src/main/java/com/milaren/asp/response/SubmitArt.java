/*
 * Pairs a gid with a taskId, both readable through getters. Equality, hashing and toString use
 * exactly these two strings.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SubmitArt {

    /**
     * gid 編輯頁面編輯id
     */
    @NotNull
    private String gid;

    @NotNull
    private String taskId;

    @NotNull
    @Override
    public String toString() {
        return "SubmitArt(gid=" + gid + ", taskId=" + taskId + ")";
    }

    public String getGid() {
        return gid;
    }

    public String getTaskId() {
        return taskId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubmitArt)) return false;
        SubmitArt other = (SubmitArt) o;
        return Intrinsics.areEqual(gid, other.gid) && Intrinsics.areEqual(taskId, other.taskId);
    }

    @Override
    public int hashCode() {
        // Computes 31 * gid hash + taskId hash, so swapping the two values usually changes the
        // hash; for example, hashes 1 and 2 give 33, while 2 and 1 give 63.
        int result = gid.hashCode();
        return 31 * result + taskId.hashCode();
    }
}
