/*
 * Holds a date string and a list of ad id strings, both set by the constructor, and compares,
 * hashes and prints them as a pair. Only the date has a setter. getAdIds hands out the list the
 * object keeps, so ids that callers add through it change this object's equality and hash.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AdDailyInfo {
    public static final int $stable = 8;
    private ArrayList<String> adIds;
    private String date;

    public AdDailyInfo(String date, ArrayList<String> adIds) {
        this.date = date;
        this.adIds = adIds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdDailyInfo)) {
            return false;
        }
        AdDailyInfo adDailyInfo = (AdDailyInfo) other;
        if (Intrinsics.areEqual(this.date, adDailyInfo.date) && Intrinsics.areEqual(this.adIds, adDailyInfo.adIds)) {
            return true;
        }
        return false;
    }

    public final ArrayList<String> getAdIds() {
        return this.adIds;
    }

    public final String getDate() {
        return this.date;
    }

    /**
     * A null date adds 0, but adIds is dereferenced directly, so a null list throws here even
     * though equals accepts it. Example: a null date and an empty list give 0 + 1 = 1, since an
     * empty List hashes to 1.
     */
    @Override
    public final int hashCode() {
        String date = this.date;
        return this.adIds.hashCode() + ((date == null ? 0 : date.hashCode()) * 31);
    }

    public final void setDate(String date) {
        this.date = date;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AdDailyInfo(date=");
        sb.append(this.date);
        sb.append(", adIds=");
        return sb.append(this.adIds).append(')').toString();
    }
}
