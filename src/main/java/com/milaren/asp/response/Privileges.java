/*
 * Describes one privilege entry by id, name, icon and a sort value. sort is the only field with a
 * setter, and it takes part in equals and hashCode.
 */
package com.milaren.asp.response;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class Privileges {
    private String icon;
    private String id;
    private String name;
    private int sort;

    public final String getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSort() {
        return this.sort;
    }

    /**
     * Because sort feeds equals and hashCode, changing it on an instance held as a HashMap key or
     * HashSet element leaves that entry filed under its old hash.
     */
    public final void setSort(int sort) {
        this.sort = sort;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Privileges(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", sort=");
        return sb.append(this.sort).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Privileges)) {
            return false;
        }
        Privileges privileges = (Privileges) obj;
        if (Intrinsics.areEqual(this.id, privileges.id) && Intrinsics.areEqual(this.name, privileges.name) && Intrinsics.areEqual(this.icon, privileges.icon) && this.sort == privileges.sort) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Integer.hashCode(sort) is sort itself, so a sort of 3 adds exactly 3 to a chain seeded
        // by id times 31, with name and icon folded in by HashCombiner.
        return Integer.hashCode(this.sort) + HashCombiner.combineString(this.icon, HashCombiner.combineString(this.name, this.id.hashCode() * 31, 31), 31);
    }
}
