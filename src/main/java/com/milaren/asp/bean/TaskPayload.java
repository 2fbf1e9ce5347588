/*
 * Carries two final string fields, art and sceneFusion, with value-based equality and hashing.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

public final class TaskPayload {
    public static final int $stable = 0;
    private final String art;
    private final String sceneFusion;

    /**
     * This constructor sets both fields to empty strings, and since they are final they cannot
     * change afterwards. Any two instances built this way are therefore equal and share a hash
     * code.
     */
    public TaskPayload() {
        this.art = "";
        this.sceneFusion = "";
    }

    /**
     * Prints under the label SolvoRiaTaskPayload.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SolvoRiaTaskPayload(art=");
        sb.append(this.art);
        sb.append(", sceneFusion=");
        return sb.append(this.sceneFusion).append(')').toString();
    }

    public final String getArt() {
        return this.art;
    }

    public final String getSceneFusion() {
        return this.sceneFusion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskPayload)) {
            return false;
        }
        TaskPayload taskPayload = (TaskPayload) obj;
        if (!Intrinsics.areEqual(this.art, taskPayload.art)) {
            return false;
        }
        return Intrinsics.areEqual(this.sceneFusion, taskPayload.sceneFusion);
    }

    /**
     * Combines as sceneFusion's hash plus 31 times art's hash.
     */
    @Override
    public final int hashCode() {
        return this.sceneFusion.hashCode() + (this.art.hashCode() * 31);
    }
}
