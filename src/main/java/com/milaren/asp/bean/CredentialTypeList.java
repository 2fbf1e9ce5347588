/*
 * Wraps an ArrayList of CredentialType and passes equality, hashing and printing on to it, so two
 * wrappers are equal exactly when their lists hold equal types in the same order.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CredentialTypeList {
    public static final int $stable = 8;
    private ArrayList<CredentialType> typeList;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CredentialTypeList) {
            return Intrinsics.areEqual(this.typeList, ((CredentialTypeList) other).typeList);
        }
        return false;
    }

    public final ArrayList<CredentialType> getTypeList() {
        return this.typeList;
    }

    @Override
    public final int hashCode() {
        // An empty list hashes to 1 by the List contract; a null list, which equals tolerates,
        // throws here.
        return this.typeList.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CredentialTypeList(typeList=");
        sb.append(this.typeList);
        sb.append(')');
        return sb.toString();
    }
}
