/*
 * Pairs one Card with a mutable selection flag, and compares and hashes on both, so a change of
 * selection changes equality.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialRewardSelection {
    public static final int $stable = 8;
    private final Card info;
    private boolean isSelected;

    /**
     * New instances always start unselected.
     */
    public CredentialRewardSelection(Card credentialReward) {
        this.info = credentialReward;
        this.isSelected = false;
    }

    public final Card getInfo() {
        return this.info;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Changing the flag changes hashCode, so toggling an instance while it is held in a hash set
     * or used as a map key would strand it.
     */
    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public String toString() {
        return "CredentialRewardIsSelected(info=" + this.info + ", isSelected=" + this.isSelected + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CredentialRewardSelection)) {
            return false;
        }
        CredentialRewardSelection credentialRewardSelection = (CredentialRewardSelection) obj;
        return Intrinsics.areEqual(this.info, credentialRewardSelection.info) && this.isSelected == credentialRewardSelection.isSelected;
    }

    @Override
    public int hashCode() {
        // Example: a card whose hash is 10 gives 310 when unselected and 311 when selected.
        return (this.info.hashCode() * 31) + (this.isSelected ? 1 : 0);
    }
}
