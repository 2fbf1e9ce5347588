/*
 * Wraps one TaskData and delegates equality, hashing and text form to it; taskData must be
 * non-null for hashCode.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;

public final class Upload3DShowPhoto {
    public static final int $stable = 8;

    private TaskData taskData;

    public final TaskData getTaskData() {
        return this.taskData;
    }

    public int hashCode() {
        return this.taskData.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // instanceof rejects null and other types before the cast.
        return this == o || (o instanceof Upload3DShowPhoto) && Intrinsics.areEqual(this.taskData, ((Upload3DShowPhoto) o).taskData);
    }

    public String toString() {
        return "Upload3DShowPhoto(taskData=" + this.taskData + ')';
    }
}
