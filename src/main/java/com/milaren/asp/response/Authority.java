/*
 * Models one node of a permission tree. Each Authority carries its own name, type, code, level,
 * parent id and privilege flag, plus a list of child Authority nodes. Only the child list and the
 * code have getters. equals, hashCode and toString each reach into childrenAuthoritys, and the
 * list's own equals, hashCode and toString call back into every child, so all three walk the whole
 * subtree below a node.
 */
package com.milaren.asp.response;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Authority {

    private String authorityName;
    private String type;
    private String code;
    private int level;
    private String parentId;
    /**
     * Each child is itself an Authority, which makes the type recursive; parentId is a separate
     * string and is not checked against this list.
     */
    private ArrayList<Authority> childrenAuthoritys;
    private long id;
    private boolean hasPrivilege;
    private String authorityUse;
    private String materialCode;

    public final ArrayList<Authority> getChildrenAuthoritys() {
        return childrenAuthoritys;
    }

    public final String getCode() {
        return code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Authority)) {
            return false;
        }

        Authority otherTyped = (Authority) other;
        if (!Intrinsics.areEqual(this.authorityName, otherTyped.authorityName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.type, otherTyped.type)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.code, otherTyped.code)) {
            return false;
        }

        if (this.level != otherTyped.level) {
            return false;
        }

        if (!Intrinsics.areEqual(this.parentId, otherTyped.parentId)) {
            return false;
        }

        // ArrayList equality compares element by element through each child's equals, so two nodes
        // match only if their entire subtrees match in the same order.
        if (!Intrinsics.areEqual(this.childrenAuthoritys, otherTyped.childrenAuthoritys)) {
            return false;
        }

        if (this.id != otherTyped.id) {
            return false;
        }

        if (this.hasPrivilege != otherTyped.hasPrivilege) {
            return false;
        }

        if (!Intrinsics.areEqual(this.authorityUse, otherTyped.authorityUse)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.materialCode, otherTyped.materialCode)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Calls are nested so fields enter in the same order equals checks them, from
        // authorityName innermost out to materialCode; level goes through combineInt, the long id
        // through combine, and hasPrivilege is added as 1 or 0.
        return this.materialCode.hashCode() + HashCombiner.combineString(this.authorityUse, ((this.hasPrivilege ? 1 : 0) + HashCombiner.combine(this.id, (this.childrenAuthoritys.hashCode() + HashCombiner.combineString(this.parentId, HashCombiner.combineInt(this.level, HashCombiner.combineString(this.code, HashCombiner.combineString(this.type, this.authorityName.hashCode() * 31, 31), 31), 31), 31)) * 31, 31)) * 31, 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("Authority(authorityName=").append(this.authorityName).append(", type=")
                .append(this.type).append(", code=").append(this.code).append(", level=").append(this.level).append(", parentId=")
                .append(this.parentId).append(", childrenAuthoritys=").append(this.childrenAuthoritys).append(", id=").append(this.id)
                .append(", hasPrivilege=").append(this.hasPrivilege).append(", authorityUse=").append(this.authorityUse)
                .append(", materialCode=").append(this.materialCode).append(')').toString();
    }
}
