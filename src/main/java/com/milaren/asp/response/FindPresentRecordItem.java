/*
 * Represents one record row for a list adapter that supports several row layouts through
 * MultiItemEntity. Five string fields carry the record data and define equals, hashCode and
 * toString. The itemType field only drives getItemType and is changed only by setSecondItemType.
 */
package com.milaren.asp.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class FindPresentRecordItem implements MultiItemEntity {
    /**
     * Item 类型
     */
    private int itemType ;

    @NotNull
    private String id;

    /**
     * 当前状态
     */
    @NotNull
    private String status;

    /**
     * 提现方式
     */
    @NotNull
    private String bankName;

    /**
     * 提现金额
     */
    @NotNull
    private String monery;

    /**
     * 提现时间
     */
    @NotNull
    private String time;

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + bankName.hashCode();
        result = 31 * result + monery.hashCode();
        return 31 * result + time.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "FindPresentRecordItem(id=" + id + ", status=" + status + ", bankName=" + bankName
                + ", monery=" + monery + ", time=" + time + ")";
    }

    /**
     * MultiItemEntity adapters read this value to choose the row layout. The only values this
     * class produces are 0 and 2.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getId() {
        return id;
    }

    public String getMonery() {
        return monery;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FindPresentRecordItem)) return false;
        FindPresentRecordItem item = (FindPresentRecordItem) o;
        // Two items that are equal here may still report different item types, because itemType is
        // not compared.
        return Intrinsics.areEqual(id, item.id) && Intrinsics.areEqual(status, item.status)
                && Intrinsics.areEqual(bankName, item.bankName) && Intrinsics.areEqual(monery, item.monery)
                && Intrinsics.areEqual(time, item.time);
    }

    public String getTime() {
        return time;
    }

    /**
     * 将 Item 类型设为 2
     */
    public void setSecondItemType() {
        itemType = 2;
    }
}
