/*
 * Holds one history entry with an id, add time, group id, type, local index, value, app code, read
 * flag and a selection flag. Equality, hashing and printing use eight of those fields but leave
 * out isSelected. The read flag can only be raised, through markRead.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashCombiner;

public final class UserResourceHistory {
    public static final int $stable = 8;
    private String addTime;
    private String appCode;
    private String gid;
    private String id;
    /**
     * Left out of equals, hashCode and toString, so selecting or clearing an entry never changes
     * whether it matches another entry.
     */
    private boolean isSelected;
    private String localIndex;
    private int readFlag;
    private String type;
    private String value;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserResourceHistory)) {
            return false;
        }
        UserResourceHistory userResourceHistory = (UserResourceHistory) obj;
        // The seven strings are checked first with the null-tolerant Intrinsics.areEqual, and
        // readFlag is compared only after all of them match.
        if (!Intrinsics.areEqual(this.id, userResourceHistory.id) || !Intrinsics.areEqual(this.addTime, userResourceHistory.addTime) || !Intrinsics.areEqual(this.gid, userResourceHistory.gid) || !Intrinsics.areEqual(this.type, userResourceHistory.type) || !Intrinsics.areEqual(this.localIndex, userResourceHistory.localIndex) || !Intrinsics.areEqual(this.value, userResourceHistory.value) || !Intrinsics.areEqual(this.appCode, userResourceHistory.appCode)) {
            return false;
        }
        if (this.readFlag != userResourceHistory.readFlag) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31, folds in addTime, gid, type, localIndex, value and
        // appCode through HashCombiner, then adds readFlag's hash. A change to readFlag through
        // markRead therefore changes the hash.
        return Integer.hashCode(this.readFlag) + HashCombiner.combine(this.appCode, HashCombiner.combine(this.value, HashCombiner.combine(this.localIndex, HashCombiner.combine(this.type, HashCombiner.combine(this.gid, HashCombiner.combine(this.addTime, this.id.hashCode() * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserResourceHistory(id=");
        sb.append(this.id);
        sb.append(", addTime=");
        sb.append(this.addTime);
        sb.append(", gid=");
        sb.append(this.gid);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", localIndex=");
        sb.append(this.localIndex);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", appCode=");
        sb.append(this.appCode);
        sb.append(", readFlag=");
        return sb.append(this.readFlag).append(')').toString();
    }

    public final String getAddTime() {
        return this.addTime;
    }

    public final String getId() {
        return this.id;
    }

    public final int getReadFlag() {
        return this.readFlag;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Sets the flag to 1 whatever its current value, and nothing here sets it back.
     */
    public final void markRead() {
        this.readFlag = 1;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
