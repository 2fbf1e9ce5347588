/*
 * Holds one agent's profile plus an optional parent record. Equality, hashing and toString cover
 * six of the seven fields. nickName is left out of all three, so two agents that differ only in
 * nickname are equal. Only getNickName transforms its value, by decoding HTML entities; the other
 * getters return fields as stored.
 */
package com.milaren.asp.response;

import androidx.annotation.NonNull;
import org.apache.commons.text.StringEscapeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AgentInfo {

    private String agentId;
    private String photo;
    private String agentName;
    private String agentCode;
    private int agentType;
    private String nickName;
    private ParentAgentInfo parentAgentInfo;

    @Override
    public int hashCode() {
        // The four leading strings are dereferenced directly and must be non-null. parentAgentInfo
        // may be null, and then it contributes 0.
        int result = agentId.hashCode();
        result = 31 * result + photo.hashCode();
        result = 31 * result + agentName.hashCode();
        result = 31 * result + agentCode.hashCode();
        result = 31 * result + Integer.hashCode(agentType);
        return 31 * result + (parentAgentInfo == null ? 0 : parentAgentInfo.hashCode());
    }

    public String getAgentCode() {
        return agentCode;
    }

    public String getAgentName() {
        return agentName;
    }

    public int getAgentType() {
        return agentType;
    }

    /**
     * Decodes HTML 4 entities on every call; for example, a stored "a &amp; b" is returned as "a &
     * b", and a null field is returned as null. The field itself keeps the escaped form.
     */
    public String getNickName() {
        return StringEscapeUtils.unescapeHtml4(nickName);
    }

    public ParentAgentInfo getParentAgentInfo() {
        return parentAgentInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AgentInfo)) return false;
        AgentInfo other = (AgentInfo) o;
        // parentAgentInfo is compared through its own equals via areEqual, which also accepts both
        // being null.
        return Intrinsics.areEqual(agentId, other.agentId) && Intrinsics.areEqual(photo, other.photo)
                && Intrinsics.areEqual(agentName, other.agentName) && Intrinsics.areEqual(agentCode, other.agentCode)
                && agentType == other.agentType && Intrinsics.areEqual(parentAgentInfo, other.parentAgentInfo);
    }

    @NonNull
    @Override
    public String toString() {
        return "AgentInfo(agentId=" + agentId + ", photo=" + photo + ", agentName=" + agentName + ", agentCode="
                + agentCode + ", agentType=" + agentType + ", parentAgentInfo=" + parentAgentInfo + ")";
    }

    public String getPhoto() {
        return photo;
    }
}
