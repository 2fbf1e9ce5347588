/*
 * Wraps a single UserPoints value and delegates equality, hashing and text output to it.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfile2 {
    public static final int $stable = 0;
    private UserPoints user;

    public final UserPoints getUser() {
        return this.user;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserProfile2)) {
            return false;
        }
        return Intrinsics.areEqual(this.user, ((UserProfile2) obj).user);
    }

    /**
     * A null user throws NullPointerException here, while equals tolerates it.
     */
    @Override
    public final int hashCode() {
        return this.user.hashCode();
    }

    /**
     * Prints under the label UserProfile.
     */
    @Override
    public final String toString() {
        return "UserProfile(user=" + this.user + ")";
    }
}
