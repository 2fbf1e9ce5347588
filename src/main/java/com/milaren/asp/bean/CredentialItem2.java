/*
 * Holds one credential entry's id, code, name, millimetre and pixel dimensions and size bounds,
 * and exposes them only through getters. Equality and hashing both cover all nine fields, so two
 * entries match only when every field matches, and instances can serve as set members or map keys.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;

public final class CredentialItem2 {
    public static final int $stable = 0;
    private String code;
    /**
     * Millimetre sizes and size bounds are strings and pixel sizes are ints, so equality compares
     * the millimetre values as text: "35" and "35.0" count as different.
     */
    private String highMm;
    private int highPx;
    private String id;
    private String name;
    private String sizeMax;
    private String sizeMin;
    private String widthMm;
    private int widthPx;

    @Override
    public final int hashCode() {
        // Folds the fields into one hash, starting from id times 31 and wrapping code, name,
        // widthMm, highMm, widthPx, highPx and sizeMax in turn with multiplier 31, then adds
        // sizeMin's hash unscaled. id and sizeMin are dereferenced directly, so both must be
        // non-null before this is called. Equal objects give equal hashes because equals checks
        // exactly the same nine fields.
        return this.sizeMin.hashCode() + ((HashCombiner.combineString(this.sizeMax,
                HashCombiner.combineInt(this.highPx,
                        HashCombiner.combineInt(this.widthPx,
                                HashCombiner.combineString(this.highMm,
                                        HashCombiner.combineString(this.widthMm,
                                                HashCombiner.combineString(this.name,
                                                        HashCombiner.combineString(this.code,
                                                                this.id.hashCode() * 31,
                                                                31), 31), 31),
                                        31), 31), 31), 31)));
    }

    @Override
    public final String toString() {
        // Prints all nine fields in the same order that equals checks them, under the label
        // CredentialItem rather than the class name.
        StringBuilder sb = new StringBuilder("CredentialItem(id=");
        sb.append(this.id);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", widthMm=");
        sb.append(this.widthMm);
        sb.append(", highMm=");
        sb.append(this.highMm);
        sb.append(", widthPx=");
        sb.append(this.widthPx);
        sb.append(", highPx=");
        sb.append(this.highPx);
        sb.append(", sizeMax=");
        sb.append(this.sizeMax);
        sb.append(", sizeMin=");
        return sb.append(this.sizeMin).append(')').toString();
    }

    public final String getCode() {
        return this.code;
    }

    public final String getHighMm() {
        return this.highMm;
    }

    public final int getHighPx() {
        return this.highPx;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSizeMax() {
        return this.sizeMax;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CredentialItem2)) {
            return false;
        }
        CredentialItem2 credentialItem2 = (CredentialItem2) obj;
        // Intrinsics.areEqual compares null-safely: two nulls match, and a null never matches a
        // non-null value. This lets equals accept null string fields even though hashCode cannot.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, credentialItem2.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, credentialItem2.code)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, credentialItem2.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.widthMm, credentialItem2.widthMm)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.highMm, credentialItem2.highMm)) {
            return false;
        }
        // Pixel sizes are primitive ints, so they are compared with != instead of areEqual.
        if (this.widthPx != credentialItem2.widthPx) {
            return false;
        }
        if (this.highPx != credentialItem2.highPx) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sizeMax, credentialItem2.sizeMax)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.sizeMin, credentialItem2.sizeMin);
    }

    public final String getSizeMin() {
        return this.sizeMin;
    }

    public final String getWidthMm() {
        return this.widthMm;
    }

    public final int getWidthPx() {
        return this.widthPx;
    }
}
