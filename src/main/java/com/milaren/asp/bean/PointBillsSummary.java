package com.milaren.asp.bean;

/**
 * Totals of the idol point bill over a period (getPointBillsSummary): points spent and points
 * recharged.
 */
public final class PointBillsSummary {
    private int pointsOut;
    private int pointsIn;

    public final int getPointsOut() {
        return this.pointsOut;
    }

    public final int getPointsIn() {
        return this.pointsIn;
    }
}
