/*
 * Wraps a single bank name; equality, hash and text form all depend on that one field, so two
 * instances are equal exactly when their bankName strings are equal.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;

public final class BankCardBin {
    private String bankName;

    public final String getBankName() {
        return bankName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof BankCardBin)) {
            return false;
        }

        BankCardBin otherTyped = (BankCardBin) other;
        if (!Intrinsics.areEqual(this.bankName, otherTyped.bankName)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is just the name's String hash, matching equals on the same field.
        return this.bankName.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("BankCardBin(bankName=").append(this.bankName).append(')').toString();
    }
}
