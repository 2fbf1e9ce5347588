/*
 * Describes use counts for one app feature: its name, code and use text plus usage and used counts
 * held as strings. The two int getters parse those strings on each call, and equals, hashCode and
 * toString cover the five string fields.
 */
package com.milaren.asp.response;

import app.format2.ActivityUtil;
import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class AppFeatureUseTimes {
    public static final int $stable = 8;
    private String authorityCode;
    private String authorityName;
    private String authorityUse;
    private String usageTimes;
    private int usageTimesInt;
    private String usedTimes;
    private int usedTimesInt;

    public final String getAuthorityCode() {
        return this.authorityCode;
    }

    public final String getUsageTimes() {
        return this.usageTimes;
    }

    public final int getUsageTimesInt() {
        // A string that ActivityUtil.isBlankOrNull reports as blank or null yields 0 instead of
        // reaching parseInt.
        if (ActivityUtil.isBlankOrNull(this.usageTimes)) {
            return 0;
        }
        // Parses decimal text, e.g. "12" gives 12; text that is not an int, such as "1.5" or
        // "abc", makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(this.usageTimes);
    }

    public final int getUsedTimesInt() {
        if (ActivityUtil.isBlankOrNull(this.usedTimes)) {
            return 0;
        }
        // Same rule as getUsageTimesInt, applied to usedTimes: "3" gives 3, blank gives 0.
        return Integer.parseInt(this.usedTimes);
    }

    public int hashCode() {
        // authorityName and usedTimes are dereferenced directly and must be non-null;
        // authorityCode, authorityUse and usageTimes go through HashCombiner.combine in that
        // order.
        return this.usedTimes.hashCode() + HashCombiner.combine(this.usageTimes, HashCombiner.combine(this.authorityUse, HashCombiner.combine(this.authorityCode, this.authorityName.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppFeatureUseTimes)) {
            return false;
        }
        AppFeatureUseTimes other = (AppFeatureUseTimes) o;
        return Intrinsics.areEqual(this.authorityName, other.authorityName) && Intrinsics.areEqual(this.authorityCode, other.authorityCode) && Intrinsics.areEqual(this.authorityUse, other.authorityUse) && Intrinsics.areEqual(this.usageTimes, other.usageTimes) && Intrinsics.areEqual(this.usedTimes, other.usedTimes);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppFeatureUseTimes(authorityName=");
        sb.append(this.authorityName);
        sb.append(", authorityCode=");
        sb.append(this.authorityCode);
        sb.append(", authorityUse=");
        sb.append(this.authorityUse);
        sb.append(", usageTimes=");
        sb.append(this.usageTimes);
        sb.append(", usedTimes=");
        return sb.append(this.usedTimes).append(')').toString();
    }
}
