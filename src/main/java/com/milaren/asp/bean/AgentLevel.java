/*
 * Represents an entry with an id, a name and a mutable selection flag; id and name start as empty
 * strings and the flag as false. Equality, hashing and toString all include the flag, so calling
 * setSelected on an instance already held in a hash-based collection changes its hash there.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public final class AgentLevel {
    public static final int $stable = 8;
    private String id = "";
    private boolean isSelected = false;
    private String name = "";

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgentLevel)) {
            return false;
        }
        AgentLevel agentLevel = (AgentLevel) other;
        if (!Intrinsics.areEqual(this.id, agentLevel.id) || !Intrinsics.areEqual(this.name, agentLevel.name) || this.isSelected != agentLevel.isSelected) {
            return false;
        }
        return true;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        // The flag is added last as 1 or 0, so selecting an otherwise identical level raises its
        // hash by exactly 1. The seed is id's hash times 31, and HashCombiner folds name into it.
        return (this.isSelected ? 1 : 0) + HashCombiner.combineString(this.name, this.id.hashCode() * 31, 31);
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        boolean isSelected = this.isSelected;
        StringBuilder sb = new StringBuilder("AgentLevel(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", isSelected=");
        return sb.append(isSelected).append(')').toString();
    }
}
