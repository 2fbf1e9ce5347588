/*
 * Holds a user's points, temporary points and an int wallet status, with getters for the two point
 * counts. equals, hashCode and toString all use the order points, walletStatus, tmpPoints.
 */
package com.milaren.asp.bean;

public final class UserPoints {
    public static final int $stable = 0;
    private int points;
    private int tmpPoints;
    private int walletStatus;

    public final int getPoints() {
        return this.points;
    }

    public final int getTmpPoints() {
        return this.tmpPoints;
    }

    /**
     * Checks for the same reference, then the type, then compares the three ints in the same order
     * that hashCode folds them.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserPoints)) {
            return false;
        }
        UserPoints other2 = (UserPoints) other;
        if (this.points != other2.points) {
            return false;
        }
        if (this.walletStatus != other2.walletStatus) {
            return false;
        }
        if (this.tmpPoints != other2.tmpPoints) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, points 10, walletStatus 1 and tmpPoints 5 give (10*31+1)*31+5 = 9646.
        return (((Integer.hashCode(this.points) * 31) + Integer.hashCode(this.walletStatus)) * 31) + Integer.hashCode(this.tmpPoints);
    }

    @Override
    public String toString() {
        return "User(points=" + this.points + ", walletStatus=" + this.walletStatus + ", tmpPoints=" + this.tmpPoints + ')';
    }
}
