/*
 * Page of ApiTaskListItem results with current page, page size and total count. Only the list has
 * a getter; the other fields are read only by toString, equals and hashCode.
 */
package com.milaren.asp.bean;

import java.util.List;
import java.util.Objects;

public final class TaskPage {
    /**
     * No constructor or setters exist here, so all four fields keep their default values unless
     * set from outside this code.
     */
    private int current;
    private List<ApiTaskListItem> list;
    private int pageSize;
    private int total;

    public final List<ApiTaskListItem> getList() {
        return this.list;
    }

    @Override
    public final String toString() {
        return "ApiTaskList(current=" + this.current + ", list=" + this.list + ", pageSize=" + this.pageSize + ", total=" + this.total + ')';
    }

    @Override
    public final int hashCode() {
        // Combines current, list, pageSize and total in that order; a null list throws here.
        return (((((Integer.hashCode(this.current) * 31) + this.list.hashCode()) * 31) + Integer.hashCode(this.pageSize)) * 31) + Integer.hashCode(this.total);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskPage)) {
            return false;
        }
        TaskPage taskPage = (TaskPage) other;
        if (this.current != taskPage.current) {
            return false;
        }
        // Pages are equal only when their lists hold equal items in the same order.
        if (!Objects.equals(this.list, taskPage.list)) {
            return false;
        }
        if (this.pageSize != taskPage.pageSize) {
            return false;
        }
        if (this.total != taskPage.total) {
            return false;
        }
        return true;
    }
}
