/*
 * Describes one credential type through six String fields with no setters, of which id and
 * data_version have no getter. equals, hashCode and toString walk the fields in one fixed order:
 * id, code, name, unSelect, selected, data_version. That order differs from the declaration order.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialType {
    public static final int $stable = 0;
    private String code;
    private String data_version;
    private String id;
    private String name;
    private String selected;
    private String unSelect;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CredentialType)) {
            return false;
        }
        CredentialType credentialType = (CredentialType) other;
        // Comparison uses Kotlin's null-safe areEqual, so two types whose fields are null in the
        // same places can still be equal, and the first differing field ends the check.
        if (!Intrinsics.areEqual(this.id, credentialType.id) || !Intrinsics.areEqual(this.code, credentialType.code) || !Intrinsics.areEqual(this.name, credentialType.name) || !Intrinsics.areEqual(this.unSelect, credentialType.unSelect) || !Intrinsics.areEqual(this.selected, credentialType.selected) || !Intrinsics.areEqual(this.data_version, credentialType.data_version)) {
            return false;
        }
        return true;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSelected() {
        return this.selected;
    }

    public final String getUnSelect() {
        return this.unSelect;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences id and data_version directly, so either being null
        // throws. The middle four fields go through HashCombiner with multiplier 31, seeded from
        // id's hash times 31, and data_version's hash is added at the end.
        return this.data_version.hashCode() + HashCombiner.combineString(this.selected, HashCombiner.combineString(this.unSelect, HashCombiner.combineString(this.name, HashCombiner.combineString(this.code, this.id.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String code = this.code;
        String name = this.name;
        String unSelect = this.unSelect;
        String selected = this.selected;
        String data_version = this.data_version;
        StringBuilder sb = new StringBuilder("CredentialType(id=");
        sb.append(id);
        sb.append(", code=");
        sb.append(code);
        sb.append(", name=");
        sb.append(name);
        sb.append(", unSelect=");
        sb.append(unSelect);
        sb.append(", selected=");
        sb.append(selected);
        sb.append(", data_version=");
        sb.append(data_version);
        sb.append(')');
        return sb.toString();
    }
}
