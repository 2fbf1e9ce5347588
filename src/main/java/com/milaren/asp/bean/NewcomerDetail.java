/*
 * Read-only data holder for a promotion: background URL, brief, name, start and end times, a goods
 * list and a status code with its description. No constructor or setters appear here, so instances
 * get their fields from outside this code. equals, hashCode and toString cover all eight fields.
 */
package com.milaren.asp.bean;

import java.util.List;
import java.util.Objects;

public final class NewcomerDetail {
    private String bgUrl;
    private String brief;
    private String endTime;
    /**
     * Elements are untyped Objects, so equality of two details depends on each element's own
     * equals.
     */
    private List<Object> goodsArray;
    private String promotionName;
    private String startTime;
    private int status;
    private String statusDesc;

    public final String getBgUrl() {
        return this.bgUrl;
    }

    public final String getBrief() {
        return this.brief;
    }

    public final String getPromotionName() {
        return this.promotionName;
    }

    public final int getStatus() {
        return this.status;
    }

    @Override
    public final String toString() {
        return "NewcomerDetail(bgUrl=" + this.bgUrl + ", brief=" + this.brief + ", endTime=" + this.endTime + ", goodsArray=" + this.goodsArray + ", promotionName=" + this.promotionName + ", startTime=" + this.startTime + ", status=" + this.status + ", statusDesc=" + this.statusDesc + ')';
    }

    @Override
    public final int hashCode() {
        // Chains all eight fields in declaration order with multiplier 31; every field except
        // status is dereferenced, so a null string or list throws here.
        return (((((((((((((this.bgUrl.hashCode() * 31) + this.brief.hashCode()) * 31) + this.endTime.hashCode()) * 31) + this.goodsArray.hashCode()) * 31) + this.promotionName.hashCode()) * 31) + this.startTime.hashCode()) * 31) + Integer.hashCode(this.status)) * 31) + this.statusDesc.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewcomerDetail)) {
            return false;
        }
        NewcomerDetail newcomerDetail = (NewcomerDetail) other;
        if (!Objects.equals(this.bgUrl, newcomerDetail.bgUrl)) {
            return false;
        }
        if (!Objects.equals(this.brief, newcomerDetail.brief)) {
            return false;
        }
        if (!Objects.equals(this.endTime, newcomerDetail.endTime)) {
            return false;
        }
        // List.equals compares element by element in order, so the same goods in a different order
        // make two details unequal.
        if (!Objects.equals(this.goodsArray, newcomerDetail.goodsArray)) {
            return false;
        }
        if (!Objects.equals(this.promotionName, newcomerDetail.promotionName)) {
            return false;
        }
        if (!Objects.equals(this.startTime, newcomerDetail.startTime)) {
            return false;
        }
        if (this.status != newcomerDetail.status) {
            return false;
        }
        if (!Objects.equals(this.statusDesc, newcomerDetail.statusDesc)) {
            return false;
        }
        return true;
    }
}
