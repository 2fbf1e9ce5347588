/*
 * Holds a member's photo, user id, membership type and expiry, and commission totals, mostly as
 * strings plus an int type code. Equality, hashing and toString cover seven of the eight fields.
 * nickName is left out of all three, so two instances that differ only in nickname compare equal,
 * hash alike and print alike.
 */
package com.milaren.asp.response;

import org.apache.commons.text.StringEscapeUtils;
import java.util.Objects;

public final class MyMember {
    private String expireTime;
    private String memberType;
    /**
     * The code sits beside the memberType string, and equals compares both, so matching codes with
     * different type strings are still unequal.
     */
    private int memberTypeCode;
    private String nickName;
    private String photo;
    /**
     * The commission totals are strings, so equality is by exact text, and "1.0" and "1.00" count
     * as different.
     */
    private String totalCanCommission;
    private String totalCommission;
    private String userId;

    @Override
    public final int hashCode() {
        // Every hashed field is read without a null check, so photo, userId, expireTime,
        // memberType and both totals must be present before hashing. nickName has no effect on the
        // result.
        int result = photo.hashCode();
        result = result * 31 + userId.hashCode();
        result = result * 31 + expireTime.hashCode();
        result = result * 31 + memberType.hashCode();
        result = result * 31 + Integer.hashCode(memberTypeCode);
        result = result * 31 + totalCanCommission.hashCode();
        return result * 31 + totalCommission.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("MyMember(photo=").append(photo).append(", userId=").append(userId)
                .append(", expireTime=").append(expireTime).append(", memberType=").append(memberType)
                .append(", memberTypeCode=").append(memberTypeCode).append(", totalCanCommission=")
                .append(totalCanCommission).append(", totalCommission=").append(totalCommission).append(')')
                .toString();
    }

    public final String getExpireTime() {
        return expireTime;
    }

    public final String getMemberType() {
        return memberType;
    }

    public final int getMemberTypeCode() {
        return memberTypeCode;
    }

    // The nickname arrives HTML-escaped
    public final String getNickName() {
        // The raw field is never returned; every read goes through unescapeHtml4.
        return StringEscapeUtils.unescapeHtml4(nickName);
    }

    public final String getPhoto() {
        return photo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyMember)) {
            return false;
        }
        MyMember other = (MyMember) o;
        if (!Objects.equals(photo, other.photo)) {
            return false;
        }
        if (!Objects.equals(userId, other.userId)) {
            return false;
        }
        if (!Objects.equals(expireTime, other.expireTime)) {
            return false;
        }
        if (!Objects.equals(memberType, other.memberType)) {
            return false;
        }
        // The int code is compared with !=, while the string fields go through Objects.equals,
        // which treats two nulls as equal.
        if (memberTypeCode != other.memberTypeCode) {
            return false;
        }
        if (!Objects.equals(totalCanCommission, other.totalCanCommission)) {
            return false;
        }
        if (!Objects.equals(totalCommission, other.totalCommission)) {
            return false;
        }
        return true;
    }

    public final String getTotalCanCommission() {
        return totalCanCommission;
    }

    public final String getTotalCommission() {
        return totalCommission;
    }
}
