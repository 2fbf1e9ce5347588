/*
 * Holds the status of one task: an int id, a state string, three URL strings and an optional
 * payload. Getters expose the id, state and URLs, while equals, hashCode and toString include all
 * six fields.
 */
package com.milaren.asp.response;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class TasksStatusQueryData {
    public static final int $stable = 0;

    private int id;
    private String state;
    private String url;
    private String nurl;
    private String maskUrl;
    private String payload;

    public final int getId() {
        return this.id;
    }

    public final String getMaskUrl() {
        return this.maskUrl;
    }

    public final String getNurl() {
        return this.nurl;
    }

    public final String getState() {
        return this.state;
    }

    public final String getUrl() {
        return this.url;
    }

    public int hashCode() {
        // Seeds with id's hash times 31 and folds in state, url, nurl and maskUrl through
        // HashCombiner.combine in that order.
        int combined = HashCombiner.combine(this.maskUrl, HashCombiner.combine(this.nurl, HashCombiner.combine(this.url, HashCombiner.combine(this.state, Integer.hashCode(this.id) * 31, 31), 31), 31), 31);
        String payload = this.payload;
        // payload is checked for null here: a null payload adds 0, so an object without a payload
        // still hashes.
        return combined + (payload == null ? 0 : payload.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TasksStatusQueryData(id=");
        sb.append(this.id);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", nurl=");
        sb.append(this.nurl);
        sb.append(", maskUrl=");
        sb.append(this.maskUrl);
        sb.append(", payload=");
        return sb.append(this.payload).append(')').toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TasksStatusQueryData)) {
            return false;
        }
        TasksStatusQueryData other = (TasksStatusQueryData) o;
        // id is compared as an int and the strings, payload included, null-safely, with &&
        // stopping at the first mismatch.
        return this.id == other.id && Intrinsics.areEqual(this.state, other.state) && Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.nurl, other.nurl) && Intrinsics.areEqual(this.maskUrl, other.maskUrl) && Intrinsics.areEqual(this.payload, other.payload);
    }
}
