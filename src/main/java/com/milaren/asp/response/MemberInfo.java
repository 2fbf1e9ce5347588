/*
 * Describes one membership option: a name, type, description, an optional background image URL,
 * lists of cards, privilege strings and MemberPrivilege entries, and a hot flag. All nine fields
 * take part in equals, hashCode and toString. The three lists compare element by element through
 * ArrayList equality, so the elements' own equals decides whether two lists match.
 */
package com.milaren.asp.response;

import java.util.ArrayList;
import java.util.Objects;

public final class MemberInfo {
    private String bgImgUrl;
    private ArrayList<Card> cards;
    private String desc;
    /**
     * desc, id and hotFlag have no getters and are seen only through equals, hashCode and
     * toString.
     */
    private boolean hotFlag;
    private String id;
    private ArrayList<MemberPrivilege> memberPrivileges;
    private String name;
    private ArrayList<String> privileges;
    private String type;

    @Override
    public final int hashCode() {
        // Every field except bgImgUrl is dereferenced, so all the others must be non-null.
        // bgImgUrl alone may be null, and then it adds 0 at its step.
        int result = memberPrivileges.hashCode();
        result = result * 31 + id.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + desc.hashCode();
        result = result * 31 + (bgImgUrl == null ? 0 : bgImgUrl.hashCode());
        result = result * 31 + cards.hashCode();
        result = result * 31 + type.hashCode();
        result = result * 31 + privileges.hashCode();
        // The boolean folds in as 1 or 0, so two members that differ only in hotFlag have hashes
        // exactly 1 apart.
        return result * 31 + (hotFlag ? 1 : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Member(memberPrivileges=").append(memberPrivileges).append(", id=")
                .append(id).append(", name=").append(name).append(", desc=").append(desc).append(", bgImgUrl=")
                .append(bgImgUrl).append(", cards=").append(cards).append(", type=").append(type)
                .append(", privileges=").append(privileges).append(", hotFlag=").append(hotFlag).append(')')
                .toString();
    }

    public final String getBgImgUrl() {
        return bgImgUrl;
    }

    public final ArrayList<Card> getCards() {
        return cards;
    }

    public final ArrayList<MemberPrivilege> getMemberPrivileges() {
        return memberPrivileges;
    }

    public final String getName() {
        return name;
    }

    public final ArrayList<String> getPrivileges() {
        return privileges;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemberInfo)) {
            return false;
        }
        MemberInfo other = (MemberInfo) o;
        if (!Objects.equals(memberPrivileges, other.memberPrivileges)) {
            return false;
        }
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!Objects.equals(desc, other.desc)) {
            return false;
        }
        if (!Objects.equals(bgImgUrl, other.bgImgUrl)) {
            return false;
        }
        if (!Objects.equals(cards, other.cards)) {
            return false;
        }
        if (!Objects.equals(type, other.type)) {
            return false;
        }
        if (!Objects.equals(privileges, other.privileges)) {
            return false;
        }
        return hotFlag == other.hotFlag;
    }

    public final String getType() {
        return type;
    }
}
