/*
 * Value holder with six fields that are all compared and hashed, with only viewUrl exposed through
 * a getter. equals and hashCode use the same six fields, so equal objects always hash alike.
 * toString prints the fields in declaration order.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class Add3DShowBody {
    /**
     * 封面
     */
    @NotNull
    private String cover;

    /**
     * 作品ID
     */
    @NotNull
    private String id;

    /**
     * 是否分享
     */
    private boolean isShare;

    /**
     * 名称
     */
    @NotNull
    private String name;

    /**
     * 浏览次数
     */
    private int viewCount;

    @NotNull
    private String viewUrl;

    @Override
    public int hashCode() {
        // Each string field's hashCode is called directly, so cover, id, name and viewUrl must be
        // non-null here. isShare adds 1 for true and 0 for false; for example, a running result of
        // 10 becomes 311 or 310.
        int result = cover.hashCode();
        result = 31 * result + id.hashCode();
        result = 31 * result + (isShare ? 1 : 0);
        result = 31 * result + name.hashCode();
        result = 31 * result + Integer.hashCode(viewCount);
        return 31 * result + viewUrl.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "Add3DShowBody(cover=" + cover + ", id=" + id + ", isShare=" + isShare + ", name=" + name
                + ", viewCount=" + viewCount + ", viewUrl=" + viewUrl + ")";
    }

    public String getViewUrl() {
        return viewUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Add3DShowBody)) return false;
        Add3DShowBody other = (Add3DShowBody) o;
        // Intrinsics.areEqual does a null-tolerant equals on the strings, while the boolean and
        // the int are compared with ==.
        return Intrinsics.areEqual(cover, other.cover) && Intrinsics.areEqual(id, other.id)
                && isShare == other.isShare && Intrinsics.areEqual(name, other.name)
                && viewCount == other.viewCount && Intrinsics.areEqual(viewUrl, other.viewUrl);
    }

}
