/*
 * Holds the fields of a task query result: two ids, a state, two image urls, an optional payload
 * and the id of a following step. Every field is final and set at its declaration, and nothing in
 * this class assigns them afterwards. equals, hashCode and toString cover all seven fields.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SolvoRiaAiTaskQueryData {

    @NotNull
    private final String id = String.valueOf("");

    /**
     * 任务ID
     */
    @NotNull
    private final String taskId = String.valueOf("");

    /**
     * 生成状态
     */
    @NotNull
    private final String state = String.valueOf("");

    /**
     * 图片来源
     */
    @NotNull
    private final String url = String.valueOf("");

    /**
     * 非水印图
     */
    @NotNull
    private final String nurl = String.valueOf("");
    /**
     * The only field that may be null. It has no getter, and hashCode and equals handle its null
     * case explicitly.
     */
    @Nullable
    private final String payload = null;

    /**
     * 下一步任务的ID
     */
    @NotNull
    private final String nextStepId = String.valueOf("");

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + taskId.hashCode();
        result = 31 * result + state.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + nurl.hashCode();
        // A null payload contributes 0. With every other term unchanged, a null payload and a
        // payload whose hash is 0 therefore give the same result.
        result = 31 * result + (payload == null ? 0 : payload.hashCode());
        return 31 * result + nextStepId.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "SolvoRiaAiTaskQueryData(id=" + id + ", taskId=" + taskId + ", state=" + state + ", url=" + url
                + ", nurl=" + nurl + ", payload=" + payload + ", nextStepId=" + nextStepId + ")";
    }

    public String getNextStepId() {
        return nextStepId;
    }

    public String getNurl() {
        return nurl;
    }

    public String getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SolvoRiaAiTaskQueryData)) return false;
        SolvoRiaAiTaskQueryData other = (SolvoRiaAiTaskQueryData) o;
        // areEqual treats two null payloads as equal, which matches the 0 that hashCode uses for
        // null.
        return Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(taskId, other.taskId)
                && Intrinsics.areEqual(state, other.state) && Intrinsics.areEqual(url, other.url)
                && Intrinsics.areEqual(nurl, other.nurl) && Intrinsics.areEqual(payload, other.payload)
                && Intrinsics.areEqual(nextStepId, other.nextStepId);
    }
}
