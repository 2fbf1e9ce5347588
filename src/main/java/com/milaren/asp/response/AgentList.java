/*
 * Wraps one page of agent entries with three counters kept as strings: total, current and
 * totalNotAuditAgent. All four fields take part in equals, hashCode and toString. Only the list
 * and the not-audited count have getters.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class AgentList {
    @NotNull
    private String total;
    @NotNull
    private String current;
    @NotNull
    private String totalNotAuditAgent;
    @NotNull
    private ArrayList<AgentListBean> list;

    @Override
    public int hashCode() {
        int result = total.hashCode();
        result = 31 * result + current.hashCode();
        result = 31 * result + totalNotAuditAgent.hashCode();
        // ArrayList.hashCode folds in every element in order, so reordering the entries changes
        // the hash.
        return 31 * result + list.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "AgentList(total=" + total + ", current=" + current + ", totalNotAuditAgent=" + totalNotAuditAgent
                + ", list=" + list + ")";
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object's equals and hashCode results.
     */
    public ArrayList<AgentListBean> getList() {
        return list;
    }

    public String getTotalNotAuditAgent() {
        return totalNotAuditAgent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AgentList)) return false;
        AgentList other = (AgentList) o;
        return Intrinsics.areEqual(total, other.total) && Intrinsics.areEqual(current, other.current)
                && Intrinsics.areEqual(totalNotAuditAgent, other.totalNotAuditAgent)
                && Intrinsics.areEqual(list, other.list);
    }
}
