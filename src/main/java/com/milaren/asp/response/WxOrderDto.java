/*
 * Describes an order by an id, order id, payment id, add time, total price and an int countdown,
 * with value equality over all six fields but getters only for id and orderId.
 */
package com.milaren.asp.response;

import java.util.Objects;

public final class WxOrderDto {
    /**
     * countDown is the only numeric field. The rest, including totalPrice and orderAddTime, stay
     * as received strings and compare by exact text.
     */
    private int countDown;
    private String id;
    private String orderAddTime;
    private String orderId;
    private String paymentId;
    private String totalPrice;

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int unchanged, so a countDown of 0 starts the result at 0
        // and the next step is 0 * 31 + id.hashCode(). The five string fields must be non-null.
        int result = Integer.hashCode(countDown);
        result = result * 31 + id.hashCode();
        result = result * 31 + orderAddTime.hashCode();
        result = result * 31 + orderId.hashCode();
        result = result * 31 + paymentId.hashCode();
        return result * 31 + totalPrice.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("WxOrderDto(countDown=").append(countDown).append(", id=").append(id)
                .append(", orderAddTime=").append(orderAddTime).append(", orderId=").append(orderId)
                .append(", paymentId=").append(paymentId).append(", totalPrice=").append(totalPrice).append(')')
                .toString();
    }

    public final String getId() {
        return id;
    }

    public final String getOrderId() {
        return orderId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WxOrderDto)) {
            return false;
        }
        WxOrderDto other = (WxOrderDto) o;
        // The int comparison runs before any of the string checks.
        if (countDown != other.countDown) {
            return false;
        }
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(orderAddTime, other.orderAddTime)) {
            return false;
        }
        if (!Objects.equals(orderId, other.orderId)) {
            return false;
        }
        if (!Objects.equals(paymentId, other.paymentId)) {
            return false;
        }
        if (!Objects.equals(totalPrice, other.totalPrice)) {
            return false;
        }
        return true;
    }
}
