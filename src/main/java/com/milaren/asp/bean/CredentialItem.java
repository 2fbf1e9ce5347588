/*
 * Pairs a CredentialType with a selection flag that starts false and changes through setSelected;
 * the type has no setter and stays as constructed.
 */
package com.milaren.asp.bean;

public final class CredentialItem {
    public static final int $stable = 8;
    private CredentialType credentialType;
    private boolean isSelected;

    public CredentialItem(CredentialType credentialType) {
        this.credentialType = credentialType;
        this.isSelected = false;
    }

    public final CredentialType getCredentialType() {
        return this.credentialType;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
