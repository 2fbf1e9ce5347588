/*
 * Bundles an enhancement task and a removal task; equality, hash and text output are all based on
 * both.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

public final class OneKeyRequest {
    public static final int $stable = 8;
    private EnhanceTask enhanceTask;
    private RemovalTask removalTask;

    public final EnhanceTask getEnhanceTask() {
        return this.enhanceTask;
    }

    public final RemovalTask getRemovalTask() {
        return this.removalTask;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OneKeyRequest)) {
            return false;
        }
        OneKeyRequest oneKeyRequest = (OneKeyRequest) obj;
        if (!Intrinsics.areEqual(this.enhanceTask, oneKeyRequest.enhanceTask)) {
            return false;
        }
        return Intrinsics.areEqual(this.removalTask, oneKeyRequest.removalTask);
    }

    /**
     * Combines the two as removal hash plus 31 times enhance hash. With hashes 2 for enhanceTask
     * and 5 for removalTask, the result is 5 + 62 = 67. Both fields must be non-null here.
     */
    @Override
    public final int hashCode() {
        return this.removalTask.hashCode() + (this.enhanceTask.hashCode() * 31);
    }

    /**
     * Output uses the label GetApiTaskList.
     */
    @Override
    public final String toString() {
        return "GetApiTaskList(enhanceTask=" + this.enhanceTask + ", removalTask=" + this.removalTask + ")";
    }
}
