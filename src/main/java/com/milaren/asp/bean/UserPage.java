/*
 * Page of UserInfo entries with a total count; only the list is exposed.
 */
package com.milaren.asp.bean;

import java.util.List;

public final class UserPage {
    /**
     * Total has no getter, so callers see only the list.
     */
    private int total;
    private List<UserInfo> list;

    public final List<UserInfo> getList() {
        return this.list;
    }
}
