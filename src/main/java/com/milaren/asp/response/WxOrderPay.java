/*
 * Pairs one WxOrderDto with a list of WxPaymentDto entries, compared and hashed by both.
 */
package com.milaren.asp.response;

import java.util.List;
import java.util.Objects;

public final class WxOrderPay {
    private WxOrderDto orderDto;
    private List<WxPaymentDto> paymentDtos;

    public final WxOrderDto getOrderDto() {
        return orderDto;
    }

    public final List<WxPaymentDto> getPaymentDtos() {
        return paymentDtos;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WxOrderPay)) {
            return false;
        }
        WxOrderPay other = (WxOrderPay) o;
        if (!Objects.equals(orderDto, other.orderDto)) {
            return false;
        }
        // List equality is element by element and order-sensitive, and it relies on WxPaymentDto's
        // own equals.
        if (!Objects.equals(paymentDtos, other.paymentDtos)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null. By List.hashCode an empty paymentDtos adds 1, giving
        // orderDto.hashCode() * 31 + 1.
        return orderDto.hashCode() * 31 + paymentDtos.hashCode();
    }

    @Override
    public final String toString() {
        return "WxOrderPay(orderDto=" + orderDto + ", paymentDtos=" + paymentDtos + ")";
    }
}
