/*
 * Wraps one TaskData and hands equality, hashing and the text form to it, so two wrappers are
 * equal exactly when their task data are equal under Intrinsics.areEqual.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoInpaintingUpload {
    public static final int $stable = 8;
    private TaskData taskData;

    public final TaskData getTaskData() {
        return this.taskData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoInpaintingUpload)) {
            return false;
        }
        return Intrinsics.areEqual(this.taskData, ((PhotoInpaintingUpload) obj).taskData);
    }

    public final int hashCode() {
        return this.taskData.hashCode();
    }

    public final String toString() {
        // The text form is labelled UploadPhotoInpainting rather than the class name.
        StringBuilder sb = new StringBuilder("UploadPhotoInpainting(taskData=");
        sb.append(this.taskData);
        sb.append(')');
        return sb.toString();
    }
}
