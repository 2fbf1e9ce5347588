/*
 * Holds one record of the Image table in AppDatabase_Impl as eleven nullable fields in column
 * order, from the integer key eid to time. equals and hashCode cover all eleven fields in that
 * same order and treat null as a value of its own. Two instances whose fields match, nulls
 * included, therefore compare equal and hash alike.
 */
package com.milaren.asp.room;

import kotlin.jvm.internal.Intrinsics;

public final class Image {
    /**
     * An Integer rather than an int, so it can stay null, as the nullable eid column allows.
     */
    private Integer eid;
    private String uid;
    private String year;
    private String path;
    private String name;
    private String id;
    private String categoryName;
    private String numberingRule;
    private String serialNumber;
    private String productCode;
    private String time;

    public Image() {
    }

    @Override
    public final String toString() {
        return "Image(eid=" + this.eid + ", uid=" + this.uid + ", year=" + this.year + ", path=" + this.path +
                ", name=" + this.name + ", id=" + this.id + ", categoryName=" + this.categoryName +
                ", numberingRule=" + this.numberingRule + ", serialNumber=" + this.serialNumber +
                ", productCode=" + this.productCode + ", time=" + this.time + ')';
    }

    @Override
    public final int hashCode() {
        // Applies the 31-multiplier fold over eid, uid and year, then path through productCode,
        // then time, with each null field counting 0; e.g. with only time set to "a" (hash 97)
        // every earlier step is 0 and the result is 97.
        int timeHash = 0;
        int head = ((this.eid == null ? 0 : this.eid.hashCode()) * 0x1F + (this.uid == null ? 0 : this.uid.hashCode())) *
                0x1F + (this.year == null ? 0 : this.year.hashCode());
        int pathHash = this.path == null ? 0 : this.path.hashCode();
        int nameHash = this.name == null ? 0 : this.name.hashCode();
        int idHash = this.id == null ? 0 : this.id.hashCode();
        int categoryNameHash = this.categoryName == null ? 0 : this.categoryName.hashCode();
        int numberingRuleHash = this.numberingRule == null ? 0 : this.numberingRule.hashCode();
        int serialNumberHash = this.serialNumber == null ? 0 : this.serialNumber.hashCode();
        int result = ((numberingRuleHash + (categoryNameHash + (idHash + (nameHash + (pathHash + head * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F +
                serialNumberHash) * 0x1F + (this.productCode == null ? 0 : this.productCode.hashCode());
        if(this.time != null) {
            timeHash = this.time.hashCode();
        }
        return result * 0x1F + timeHash;
    }

    @Override
    public final boolean equals(Object other) {
        // Intrinsics.areEqual compares each pair so that two nulls match; the first differing
        // field returns false and later fields are not read.
        if(this == other) {
            return true;
        }
        if(!(other instanceof Image)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.eid, ((Image)other).eid)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.uid, ((Image)other).uid)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.year, ((Image)other).year)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.path, ((Image)other).path)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.name, ((Image)other).name)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.id, ((Image)other).id)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.categoryName, ((Image)other).categoryName)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.numberingRule, ((Image)other).numberingRule)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.serialNumber, ((Image)other).serialNumber)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.productCode, ((Image)other).productCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.time, ((Image)other).time);
    }
}
