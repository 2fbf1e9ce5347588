/*
 * Multi-type list entry pairing a date-group label with a ProductInfo.
 */
package com.milaren.asp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class TrendGroup implements MultiItemEntity {
    private String dateGroup;
    private ProductInfo trends;
    /**
     * Returned from getItemType for the adapter's view-type lookup; the constructor and
     * resetItemType both set it to 1, and no other code here changes it.
     */
    private int itemType;

    public TrendGroup(String dateGroup, ProductInfo trends) {
        this.dateGroup = dateGroup;
        this.trends = trends;
        this.itemType = 1;
    }

    public final String getDateGroup() {
        return this.dateGroup;
    }

    public final ProductInfo getTrends() {
        return this.trends;
    }

    @Override
    public final int getItemType() {
        return this.itemType;
    }

    /**
     * Puts the view type back to 1.
     */
    public final void resetItemType() {
        this.itemType = 1;
    }
}
