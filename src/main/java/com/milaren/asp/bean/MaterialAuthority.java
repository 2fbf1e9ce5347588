/*
 * Pairs an authority code with its name, readable through getters, with value equality over both.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

public final class MaterialAuthority {
    public static final int $stable = 8;

    private String authorityCode;
    private String authorityName;

    public final String getAuthorityCode() {
        return authorityCode;
    }
    public final String getAuthorityName() {
        return authorityName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MaterialAuthority)) return false;

        MaterialAuthority that = (MaterialAuthority) o;

        // Either field may be null, and two nulls count as equal.
        if (!Intrinsics.areEqual(authorityCode, that.authorityCode)) return false;
        return Intrinsics.areEqual(authorityName, that.authorityName);
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so code null and name "a" hash to 31*0+97 = 97.
        int result = (authorityCode != null ? authorityCode.hashCode() : 0);
        result = 31 * result + (authorityName != null ? authorityName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MaterialAuthority(" +
                "authorityCode=" + authorityCode +
                ", authorityName=" + authorityName +
                ')';
    }
}
