/*
 * A privilege reference made of an id and a corner string, compared and hashed by both.
 */
package com.milaren.asp.response;

import java.util.Objects;

public final class MemberPrivilege {
    /**
     * An instance made by the no-argument constructor starts with id "-1" and corner "". "-1"
     * hashes to 45 * 31 + 49 = 1444, so hashCode gives 1444 * 31 + 0 = 44764.
     */
    private String id = "-1";
    private String corner = "";

    @Override
    public final String toString() {
        return new StringBuilder("MemberPrivileges(id=").append(id).append(", corner=").append(corner).append(')')
                .toString();
    }

    public final String getCorner() {
        return corner;
    }

    public final String getId() {
        return id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemberPrivilege)) {
            return false;
        }
        MemberPrivilege other = (MemberPrivilege) o;
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(corner, other.corner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return id.hashCode() * 31 + corner.hashCode();
    }
}
