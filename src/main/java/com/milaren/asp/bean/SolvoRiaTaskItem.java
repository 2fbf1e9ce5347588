/*
 * Represents one task record. It holds ids and a group, execution and task type codes with their
 * descriptions, original, result, cover and mask image URLs, an int status with its description,
 * request and response time texts, and an optional TaskPayload. Every field is final. The one
 * constructor sets every string to the empty string, status to 0 and payload to null, so each new
 * instance holds those values. Getters expose some of the fields. equals and hashCode both cover
 * all sixteen fields in the same order, starting with id and ending with payload.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

public final class SolvoRiaTaskItem {
    public static final int $stable = 0;
    private final String coverUrl;
    private final String executeType;
    private final String gid;
    private final String id;
    private final String localGroup;
    private final String maskUrl;
    private final String origUrl;
    private final TaskPayload payload;
    private final String requestTimeDesc;
    private final String resultUrl;
    private final String respTimeDesc;
    private final int status;
    private final String statusDesc;
    private final String taskId;
    private final String taskType;
    private final String taskTypeDesc;

    /**
     * Gives every string field a non-null value. hashCode depends on this, because it calls
     * hashCode on each string without a null check. payload is the only field left null.
     */
    public SolvoRiaTaskItem() {
        this.id = "";
        this.taskId = "";
        this.gid = "";
        this.executeType = "";
        this.origUrl = "";
        this.resultUrl = "";
        this.coverUrl = "";
        this.taskType = "";
        this.taskTypeDesc = "";
        this.status = 0;
        this.statusDesc = "";
        this.requestTimeDesc = "";
        this.respTimeDesc = "";
        this.localGroup = "";
        this.maskUrl = "";
        this.payload = null;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getGid() {
        return this.gid;
    }

    public final String getMaskUrl() {
        return this.maskUrl;
    }

    public final String getOrigUrl() {
        return this.origUrl;
    }

    /**
     * May return null; payload is the only field the constructor leaves null.
     */
    public final TaskPayload getPayload() {
        return this.payload;
    }

    public final String getResultUrl() {
        return this.resultUrl;
    }

    /**
     * Starts at 0 from the constructor. Compared with != in equals and hashed as its own value.
     */
    public final int getStatus() {
        return this.status;
    }

    public final String getTaskId() {
        return this.taskId;
    }

    public final String getTaskType() {
        return this.taskType;
    }

    public final String getTaskTypeDesc() {
        return this.taskTypeDesc;
    }

    /**
     * Returns early for the same reference or a different type. Otherwise it stops at the first
     * field that differs; id is checked first, so records with different ids are rejected after
     * one comparison.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolvoRiaTaskItem)) {
            return false;
        }
        SolvoRiaTaskItem other2 = (SolvoRiaTaskItem) other;
        if (!Intrinsics.areEqual(this.id, other2.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taskId, other2.taskId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gid, other2.gid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.executeType, other2.executeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.origUrl, other2.origUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resultUrl, other2.resultUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverUrl, other2.coverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taskType, other2.taskType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taskTypeDesc, other2.taskTypeDesc)) {
            return false;
        }
        if (this.status != other2.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusDesc, other2.statusDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestTimeDesc, other2.requestTimeDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.respTimeDesc, other2.respTimeDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localGroup, other2.localGroup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maskUrl, other2.maskUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payload, other2.payload)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from id times 31, then repeatedly adds the next field's hash and multiplies by
        // 31. This equals the usual result*31+h chain, with the final payload term added without a
        // multiply.
        int result = this.id.hashCode() * 31;
        result = (result + this.taskId.hashCode()) * 31;
        result = (result + this.gid.hashCode()) * 31;
        result = (result + this.executeType.hashCode()) * 31;
        result = (result + this.origUrl.hashCode()) * 31;
        result = (result + this.resultUrl.hashCode()) * 31;
        result = (result + this.coverUrl.hashCode()) * 31;
        result = (result + this.taskType.hashCode()) * 31;
        result = (result + this.taskTypeDesc.hashCode()) * 31;
        result = (result + Integer.hashCode(this.status)) * 31;
        result = (result + this.statusDesc.hashCode()) * 31;
        result = (result + this.requestTimeDesc.hashCode()) * 31;
        result = (result + this.respTimeDesc.hashCode()) * 31;
        result = (result + this.localGroup.hashCode()) * 31;
        result = (result + this.maskUrl.hashCode()) * 31;
        // payload is the only term guarded against null; it contributes 0 when absent.
        return result + (this.payload == null ? 0 : this.payload.hashCode());
    }

    /**
     * Prints all sixteen fields in the same order that equals and hashCode use.
     */
    @Override
    public String toString() {
        return "SolvoRiaTaskItem(id=" + this.id + ", taskId=" + this.taskId + ", gid=" + this.gid + ", executeType=" + this.executeType + ", origUrl=" + this.origUrl + ", resultUrl=" + this.resultUrl + ", coverUrl=" + this.coverUrl + ", taskType=" + this.taskType + ", taskTypeDesc=" + this.taskTypeDesc + ", status=" + this.status + ", statusDesc=" + this.statusDesc + ", requestTimeDesc=" + this.requestTimeDesc + ", respTimeDesc=" + this.respTimeDesc + ", localGroup=" + this.localGroup + ", maskUrl=" + this.maskUrl + ", payload=" + this.payload + ')';
    }
}
