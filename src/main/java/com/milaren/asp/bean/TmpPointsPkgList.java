/*
 * Describes a points package by name, start and end time strings, total and balance points, and a
 * day count named valiDays. Equality, hashing and toString cover all six fields in alphabetical
 * order, balancePoints first. Getters exist only for balancePoints and valiDays.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public final class TmpPointsPkgList {
    public static final int $stable = 0;
    private int balancePoints;
    private String endTimeStr;
    private String pkgName;
    private String startTimeStr;
    private int totalPoints;
    private int valiDays;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TmpPointsPkgList)) {
            return false;
        }
        TmpPointsPkgList tmpPointsPkgList = (TmpPointsPkgList) other;
        // Ints are compared directly and strings null-safely through areEqual, so two packages
        // with null time strings can still be equal.
        if (this.balancePoints != tmpPointsPkgList.balancePoints || !Intrinsics.areEqual(this.endTimeStr, tmpPointsPkgList.endTimeStr) || !Intrinsics.areEqual(this.pkgName, tmpPointsPkgList.pkgName) || !Intrinsics.areEqual(this.startTimeStr, tmpPointsPkgList.startTimeStr) || this.totalPoints != tmpPointsPkgList.totalPoints || this.valiDays != tmpPointsPkgList.valiDays) {
            return false;
        }
        return true;
    }

    public final int getBalancePoints() {
        return this.balancePoints;
    }

    public final int getValiDays() {
        return this.valiDays;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument, so the seed is simply balancePoints * 31, and
        // valiDays is added unchanged at the end. Two packages that differ only in valiDays 30
        // versus 31 hash exactly 1 apart. The three strings go through HashCombiner, and
        // totalPoints goes through combineInt.
        return Integer.hashCode(this.valiDays) + HashCombiner.combineInt(this.totalPoints, HashCombiner.combineString(this.startTimeStr, HashCombiner.combineString(this.pkgName, HashCombiner.combineString(this.endTimeStr, Integer.hashCode(this.balancePoints) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // valiDays is read from the field directly rather than through a local like the others;
        // the output is the same.
        int balancePoints = this.balancePoints;
        String endTimeStr = this.endTimeStr;
        String pkgName = this.pkgName;
        String startTimeStr = this.startTimeStr;
        int totalPoints = this.totalPoints;
        StringBuilder sb = new StringBuilder("TmpPointsPkgList(balancePoints=");
        sb.append(balancePoints);
        sb.append(", endTimeStr=");
        sb.append(endTimeStr);
        sb.append(", pkgName=");
        sb.append(pkgName);
        sb.append(", startTimeStr=");
        sb.append(startTimeStr);
        sb.append(", totalPoints=");
        sb.append(totalPoints);
        sb.append(", valiDays=");
        sb.append(this.valiDays);
        sb.append(')');
        return sb.toString();
    }
}
