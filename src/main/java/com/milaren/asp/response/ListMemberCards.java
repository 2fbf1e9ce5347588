/*
 * Pairs a list of member entries with a list of privileges, and compares, hashes and prints them
 * as one value built from both lists.
 */
package com.milaren.asp.response;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ListMemberCards {
    public static final int $stable = 8;
    private ArrayList<MemberInfo> members;
    private ArrayList<Privileges> privileges;

    public final ArrayList<MemberInfo> getMembers() {
        return this.members;
    }

    public final ArrayList<Privileges> getPrivileges() {
        return this.privileges;
    }

    public int hashCode() {
        // privileges' hash times 31 plus members' hash: hashes 2 and 5 give 67, while the reverse
        // pairing gives 5 * 31 + 2 = 157, so which list holds what matters; both lists must be
        // non-null.
        int hashCode = this.privileges.hashCode() * 31;
        return this.members.hashCode() + hashCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListMemberCards)) {
            return false;
        }
        ListMemberCards listMemberCards = (ListMemberCards) o;
        return Intrinsics.areEqual(this.privileges, listMemberCards.privileges) && Intrinsics.areEqual(this.members, listMemberCards.members);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ListMemberCards(privileges=");
        sb.append(this.privileges);
        sb.append(", members=");
        return sb.append(this.members).append(')').toString();
    }
}
