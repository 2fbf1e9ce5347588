package com.milaren.asp.bean;

/**
 * Answer of listChargeCards.htm: the idol point recharge goods, whose cards are the price options.
 */
public final class ListChargeCards {
    private Goods goods;

    public final Goods getGoods() {
        return this.goods;
    }
}
