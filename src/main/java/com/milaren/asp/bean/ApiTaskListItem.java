/*
 * Holds one task entry: identifiers, grouping, a local payload, a response object of type
 * ImageSource2, a response time, an int status and a UI selection flag. The selection flag is the
 * only field with a setter, and every field that has a getter is read-only through it. equals and
 * hashCode use the same nine fields in the same order, and both accept nulls, so entries with
 * missing fields can still be compared, deduplicated or used as map keys.
 */
package com.milaren.asp.bean;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ApiTaskListItem {
    public static final int $stable = 8;
    private String id;
    /**
     * Selection state for the UI. It is left out of equals, hashCode and toString, so setSelected
     * never changes an item's equality or hash, and a selected item still equals its unselected
     * copy.
     */
    private boolean isSelected;
    private String extendInfo;
    private String gid;
    private String localGroup;
    private String localPayload;
    private ImageSource2 respObject;
    private String respTime;
    /**
     * Compared with != in equals and hashed with Integer.hashCode, which for an int returns the
     * value itself.
     */
    private int status;
    private String taskId;

    public final String getExtendInfo() {
        return this.extendInfo;
    }

    public final String getGid() {
        return this.gid;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLocalGroup() {
        return this.localGroup;
    }

    public final String getLocalPayload() {
        return this.localPayload;
    }

    public final ImageSource2 getRespObject() {
        return this.respObject;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getTaskId() {
        return this.taskId;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Returns true for the same reference and false for anything that is not an ApiTaskListItem,
     * including null. Otherwise it compares field by field with Intrinsics.areEqual, which treats
     * two nulls as equal, and stops at the first difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiTaskListItem)) {
            return false;
        }
        ApiTaskListItem other2 = (ApiTaskListItem) other;
        if (!Intrinsics.areEqual(this.gid, other2.gid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other2.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.respObject, other2.respObject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.respTime, other2.respTime)) {
            return false;
        }
        if (this.status != other2.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taskId, other2.taskId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localGroup, other2.localGroup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localPayload, other2.localPayload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extendInfo, other2.extendInfo)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same fields as equals, in the same order, as result*31+h. With every object field
     * null and status 3, the value is 0 up to the status step, then 3, 93, 2883, 89373 and finally
     * 2770563.
     */
    @Override
    public int hashCode() {
        // Null fields hash as 0, matching equals, which accepts nulls.
        int result = Objects.hashCode(this.gid);
        result = result * 31 + Objects.hashCode(this.id);
        result = result * 31 + Objects.hashCode(this.respObject);
        result = result * 31 + Objects.hashCode(this.respTime);
        result = result * 31 + Integer.hashCode(this.status);
        result = result * 31 + Objects.hashCode(this.taskId);
        result = result * 31 + Objects.hashCode(this.localGroup);
        result = result * 31 + Objects.hashCode(this.localPayload);
        result = result * 31 + Objects.hashCode(this.extendInfo);
        return result;
    }

    /**
     * Prints the nine fields that equals uses and leaves out the selection flag.
     */
    @Override
    public String toString() {
        return "ApiTaskListList(gid=" + this.gid + ", id=" + this.id + ", respObject=" + this.respObject + ", respTime=" + this.respTime + ", status=" + this.status + ", taskId=" + this.taskId + ", localGroup=" + this.localGroup + ", localPayload=" + this.localPayload + ", extendInfo=" + this.extendInfo + ')';
    }
}
