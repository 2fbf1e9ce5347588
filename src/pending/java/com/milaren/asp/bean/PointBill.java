package com.milaren.asp.bean;

/**
 * One row of the idol point bill (listPointBills.htm): when, which pool (resType "tmp_pts" is
 * temporary points), direction ("in" / "out"), the points moved, the balance after, the goods and
 * the price paid.
 */
public final class PointBill {
    private String addTime;
    private String resType;
    private String flowDirection;
    private int modifiedPoints;
    private int newPoints;
    private String goodsAlias;
    private String orderPrice;

    public final String getAddTime() {
        return this.addTime;
    }

    public final String getResType() {
        return this.resType;
    }

    public final String getFlowDirection() {
        return this.flowDirection;
    }

    public final int getModifiedPoints() {
        return this.modifiedPoints;
    }

    public final int getNewPoints() {
        return this.newPoints;
    }

    public final String getGoodsAlias() {
        return this.goodsAlias;
    }

    public final String getOrderPrice() {
        return this.orderPrice;
    }
}
