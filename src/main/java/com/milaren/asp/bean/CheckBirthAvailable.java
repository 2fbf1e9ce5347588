/*
 * Carries the result of a birthday availability check as an int status, a message and the user's
 * birthday string. Only the birthday has a getter, and equals, hashCode and toString use all three
 * fields in the same order.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashCombiner;

public final class CheckBirthAvailable {
    public static final int $stable = 0;
    /**
     * An int rather than a boolean, so equality depends on its exact numeric value, not only on
     * whether it is zero.
     */
    private int available;
    private String message;
    private String userBirthday;

    public final String getUserBirthday() {
        return this.userBirthday;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckBirthAvailable)) {
            return false;
        }
        CheckBirthAvailable checkBirthAvailable = (CheckBirthAvailable) obj;
        // Intrinsics.areEqual treats two null strings as equal, so records whose message or
        // birthday is missing on both sides still match.
        if (this.available != checkBirthAvailable.available || !Intrinsics.areEqual(this.message, checkBirthAvailable.message) || !Intrinsics.areEqual(this.userBirthday, checkBirthAvailable.userBirthday)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from available's hash times 31, folds in message through HashCombiner,
        // and adds userBirthday's hash last.
        return this.userBirthday.hashCode() + HashCombiner.combine(this.message, Integer.hashCode(this.available) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CheckBirthAvailable(available=");
        sb.append(this.available);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", userBirthday=");
        return sb.append(this.userBirthday).append(')').toString();
    }
}
