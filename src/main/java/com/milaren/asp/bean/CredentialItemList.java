/*
 * Wraps one list of CredentialItem2 entries and derives equality, hash and text from that list
 * alone, so two wrappers match exactly when their lists match element by element.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CredentialItemList {
    private ArrayList<CredentialItem2> itemList;
    public static final int $stable = 8;

    @Override
    public final String toString() {
        return new StringBuilder("CredentialItemList(itemList=").append(this.itemList).append(')').toString();
    }

    public final ArrayList<CredentialItem2> getItemList() {
        return this.itemList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CredentialItemList)) {
            return false;
        }
        CredentialItemList credentialItemList = (CredentialItemList) obj;
        if (!Intrinsics.areEqual(this.itemList, credentialItemList.itemList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the list directly, so it needs a non-null list even though equals
        // accepts two null lists as equal.
        return this.itemList.hashCode();
    }
}
