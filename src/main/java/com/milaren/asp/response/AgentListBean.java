/*
 * Carries one agent entry as plain string and int fields read through getters, with value-based
 * equals, hashCode and toString over seven of the eight fields. Only getNickName transforms its
 * field, HTML-unescaping the stored text on every read; nickName takes no part in equality,
 * hashing or the text form.
 */
package com.milaren.asp.response;

import org.apache.commons.text.StringEscapeUtils;
import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class AgentListBean {
    public static final int $stable = 8;

    private String addTime;
    private String agentId;
    private int agentStatus;
    private String levelName;
    private String nickName;
    private String photo;
    private String totalOrderPrice;
    private String userName;

    public final String getAddTime() {
        return this.addTime;
    }

    public final String getAgentId() {
        return this.agentId;
    }

    public final int getAgentStatus() {
        return this.agentStatus;
    }

    public final String getLevelName() {
        return this.levelName;
    }

    public final String getNickName() {
        // unescapeHtml4 turns entity text such as "Tom &amp; Ann" into "Tom & Ann"; the field
        // keeps the escaped form, so each call unescapes it again.
        String unescaped = StringEscapeUtils.unescapeHtml4(this.nickName);
        // A null nickName makes unescapeHtml4 return null, and this check then throws rather than
        // handing null to the caller.
        Intrinsics.checkNotNullExpressionValue(unescaped, "unescapeHtml4(...)");
        return unescaped;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final String getTotalOrderPrice() {
        return this.totalOrderPrice;
    }

    public final String getUserName() {
        return this.userName;
    }

    public int hashCode() {
        // Folds agentId, photo, userName, addTime, levelName and totalOrderPrice through
        // HashCombiner.combine in that order, then adds agentStatus's hash; agentId is
        // dereferenced directly, so it must be non-null here.
        return Integer.hashCode(this.agentStatus) + HashCombiner.combine(this.totalOrderPrice, HashCombiner.combine(this.levelName, HashCombiner.combine(this.addTime, HashCombiner.combine(this.userName, HashCombiner.combine(this.photo, this.agentId.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AgentListBean(agentId=");
        sb.append(this.agentId);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", addTime=");
        sb.append(this.addTime);
        sb.append(", levelName=");
        sb.append(this.levelName);
        sb.append(", totalOrderPrice=");
        sb.append(this.totalOrderPrice);
        sb.append(", agentStatus=");
        return sb.append(this.agentStatus).append(')').toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AgentListBean)) {
            return false;
        }
        AgentListBean other = (AgentListBean) o;
        // Fields are compared with null-safe equality, so two nulls count as equal; the set
        // compared is the same seven fields that hashCode uses.
        return Intrinsics.areEqual(this.agentId, other.agentId) && Intrinsics.areEqual(this.photo, other.photo) && Intrinsics.areEqual(this.userName, other.userName) && Intrinsics.areEqual(this.addTime, other.addTime) && Intrinsics.areEqual(this.levelName, other.levelName) && Intrinsics.areEqual(this.totalOrderPrice, other.totalOrderPrice) && this.agentStatus == other.agentStatus;
    }
}
