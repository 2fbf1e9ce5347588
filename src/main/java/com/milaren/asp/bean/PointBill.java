package com.milaren.asp.bean;

/**
 * One row of the points bill (listPointBills): when it was booked, what it was for, which way the
 * points moved, by how much, the balance after it and, for top-ups, the goods and price paid.
 * Numbers are kept as the server's text, since the screens only display them.
 */
public final class PointBill {
    private String addTime;
    private String resType;
    private String flowDirection;
    private String modifiedPoints;
    private String newPoints;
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

    public final String getModifiedPoints() {
        return this.modifiedPoints;
    }

    public final String getNewPoints() {
        return this.newPoints;
    }

    public final String getGoodsAlias() {
        return this.goodsAlias;
    }

    public final String getOrderPrice() {
        return this.orderPrice;
    }
}
