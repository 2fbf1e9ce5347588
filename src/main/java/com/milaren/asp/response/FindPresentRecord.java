/*
 * Models a grouped record of FindPresentRecordItem entries with a total and a time, usable as a
 * multi-type list entry through MultiItemEntity's getItemType.
 */
package com.milaren.asp.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FindPresentRecord implements MultiItemEntity {
    /**
     * Starts at the int default 0 until resetItemType sets it to 1. It is left out of toString,
     * equals and hashCode, so records differing only in type compare equal.
     */
    private int itemType;
    private ArrayList<FindPresentRecordItem> items;
    private String time;
    private String total;

    @Override
    public final int getItemType() {
        return this.itemType;
    }

    public final ArrayList<FindPresentRecordItem> getItems() {
        return this.items;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getTotal() {
        return this.total;
    }

    public final void resetItemType() {
        this.itemType = 1;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FindPresentRecord(total=");
        sb.append(this.total);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", items=");
        return sb.append(this.items).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FindPresentRecord)) {
            return false;
        }
        FindPresentRecord findPresentRecord = (FindPresentRecord) obj;
        if (Intrinsics.areEqual(this.total, findPresentRecord.total) && Intrinsics.areEqual(this.time, findPresentRecord.time) && Intrinsics.areEqual(this.items, findPresentRecord.items)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // total's hash times 31 seeds the value, HashCombiner folds in time with multiplier 31,
        // and the items list hash is added last. These are the same three fields that equals
        // compares.
        return this.items.hashCode() + HashCombiner.combineString(this.time, this.total.hashCode() * 31, 31);
    }
}
