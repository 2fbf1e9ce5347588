/*
 * Holds a parent agent's nickname and photo. The nickname getter decodes HTML entities on each
 * call, while equality, hash and text form use only the photo.
 */
package com.milaren.asp.response;

import org.apache.commons.text.StringEscapeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ParentAgentInfo {
    private String nickName;
    private String photo;

    public final String getNickName() {
        // unescapeHtml4 turns entities back into characters, so "A &amp; B" becomes "A & B"; it
        // runs on every call and the stored field keeps the escaped form.
        String unescaped = StringEscapeUtils.unescapeHtml4(nickName);
        // unescapeHtml4 returns null for null input, so this check makes the getter throw when
        // nickName is null instead of returning null.
        Intrinsics.checkNotNullExpressionValue(unescaped, "unescapeHtml4(...)");
        return unescaped;
    }

    public final String getPhoto() {
        return photo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ParentAgentInfo)) {
            return false;
        }

        ParentAgentInfo otherTyped = (ParentAgentInfo) other;
        if (!Intrinsics.areEqual(this.photo, otherTyped.photo)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.photo.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ParentAgentInfo(photo=").append(this.photo).append(')').toString();
    }
}
