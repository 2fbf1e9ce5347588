/*
 * Holds seven string fields describing one present record: id, presentMonery, presentStatus,
 * presentTime, userName, bankNum and bankName. The class offers getters but no setters, and
 * equals, hashCode and toString are all built from every one of the seven fields.
 */
package com.milaren.asp.response;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class PresentRecordDetail {
    private String bankName;
    private String bankNum;
    /**
     * id has no getter here and is used only by toString, equals and hashCode.
     */
    private String id;
    private String presentMonery;
    private String presentStatus;
    private String presentTime;
    private String userName;

    public final String getBankName() {
        return this.bankName;
    }

    public final String getBankNum() {
        return this.bankNum;
    }

    public final String getPresentMonery() {
        return this.presentMonery;
    }

    public final String getPresentStatus() {
        return this.presentStatus;
    }

    public final String getPresentTime() {
        return this.presentTime;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PresentRecordDetail(id=");
        sb.append(this.id);
        sb.append(", presentMonery=");
        sb.append(this.presentMonery);
        sb.append(", presentStatus=");
        sb.append(this.presentStatus);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", bankNum=");
        sb.append(this.bankNum);
        sb.append(", bankName=");
        sb.append(this.bankName);
        sb.append(", presentTime=");
        return sb.append(this.presentTime).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PresentRecordDetail)) {
            return false;
        }
        PresentRecordDetail presentRecordDetail = (PresentRecordDetail) obj;
        // All seven fields are compared null-safely through Intrinsics.areEqual, in the order
        // toString prints them, and any mismatch returns false.
        if (!Intrinsics.areEqual(this.id, presentRecordDetail.id) || !Intrinsics.areEqual(this.presentMonery, presentRecordDetail.presentMonery) || !Intrinsics.areEqual(this.presentStatus, presentRecordDetail.presentStatus) || !Intrinsics.areEqual(this.userName, presentRecordDetail.userName) || !Intrinsics.areEqual(this.bankNum, presentRecordDetail.bankNum) || !Intrinsics.areEqual(this.bankName, presentRecordDetail.bankName) || !Intrinsics.areEqual(this.presentTime, presentRecordDetail.presentTime)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The expression is built from the inside out: id's hash times 31 seeds it, then
        // HashCombiner folds in presentMonery, presentStatus, userName, bankNum and bankName with
        // multiplier 31, and presentTime's hash is added last. Every field compared in equals
        // appears here, so equal records hash alike, and id and presentTime are dereferenced
        // directly.
        return this.presentTime.hashCode() + HashCombiner.combineString(this.bankName, HashCombiner.combineString(this.bankNum, HashCombiner.combineString(this.userName, HashCombiner.combineString(this.presentStatus, HashCombiner.combineString(this.presentMonery, this.id.hashCode() * 31, 31), 31), 31), 31), 31);
    }
}
