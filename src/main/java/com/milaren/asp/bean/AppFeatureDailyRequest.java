/*
 * An immutable request that describes one feature event: an event, an event target, a module, an
 * optional member id and an optional stats day. The click field is fixed to "1" for every
 * instance. There are no getters, so the values show only through equals, hashCode and toString.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

public final class AppFeatureDailyRequest {
    public static final int $stable = 0;
    private final String click;
    private final String event;
    private final String eventTarget;
    private final String memberId;
    private final String module;
    private final String statsDay;

    /**
     * Intrinsics.checkNotNullParameter throws a NullPointerException that names the parameter if
     * event, module or eventTarget is null. memberId and statsDay are stored without a check.
     * click is set here rather than passed in, so requests built from equal arguments are always
     * equal.
     */
    public AppFeatureDailyRequest(String event, String memberId, String module, String statsDay, String eventTarget) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(eventTarget, "eventTarget");
        this.click = "1";
        this.event = event;
        this.memberId = memberId;
        this.module = module;
        this.statsDay = statsDay;
        this.eventTarget = eventTarget;
    }

    /**
     * Compares all six fields, including the constant click, with the null-tolerant
     * Intrinsics.areEqual, in the same order that hashCode folds them.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppFeatureDailyRequest)) {
            return false;
        }
        AppFeatureDailyRequest other2 = (AppFeatureDailyRequest) other;
        if (!Intrinsics.areEqual(this.click, other2.click)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.event, other2.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, other2.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.module, other2.module)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statsDay, other2.statsDay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventTarget, other2.eventTarget)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the six fields in equals order as result*31+h, calling hashCode directly on each
     * field value.
     */
    @Override
    public int hashCode() {
        int result = this.click.hashCode();
        result = result * 31 + this.event.hashCode();
        result = result * 31 + this.memberId.hashCode();
        result = result * 31 + this.module.hashCode();
        result = result * 31 + this.statsDay.hashCode();
        result = result * 31 + this.eventTarget.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AppFeatureDailyRequest(click=" + this.click + ", event=" + this.event + ", memberId=" + this.memberId + ", module=" + this.module + ", statsDay=" + this.statsDay + ", eventTarget=" + this.eventTarget + ')';
    }
}
