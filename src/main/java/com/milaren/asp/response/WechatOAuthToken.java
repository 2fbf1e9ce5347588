/*
 * Bundles an open id, a token, a binding flag, a LoginResult.UserInfo and a WxMpUser, with getters
 * for each and value equality across all five.
 */
package com.milaren.asp.response;

import java.util.Objects;

public final class WechatOAuthToken {
    private boolean binding;
    private String openId;
    private String token;
    private LoginResult.UserInfo user;
    private WxMpUser wxMpUser;

    @Override
    public final int hashCode() {
        int result = openId.hashCode();
        // Hashing delegates to the nested objects' own hashCode, so their fields feed this result.
        // openId, wxMpUser, token and user must all be non-null.
        result = result * 31 + wxMpUser.hashCode();
        result = result * 31 + (binding ? 1 : 0);
        result = result * 31 + token.hashCode();
        return result * 31 + user.hashCode();
    }

    public final boolean getBinding() {
        return binding;
    }

    public final String getOpenId() {
        return openId;
    }

    public final String getToken() {
        return token;
    }

    public final LoginResult.UserInfo getUser() {
        return user;
    }

    public final WxMpUser getWxMpUser() {
        return wxMpUser;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WechatOAuthToken)) {
            return false;
        }
        WechatOAuthToken other = (WechatOAuthToken) o;
        if (!Objects.equals(openId, other.openId)) {
            return false;
        }
        // wxMpUser is compared with WxMpUser.equals, which checks all five of its strings.
        if (!Objects.equals(wxMpUser, other.wxMpUser)) {
            return false;
        }
        if (binding != other.binding) {
            return false;
        }
        if (!Objects.equals(token, other.token)) {
            return false;
        }
        if (!Objects.equals(user, other.user)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Plain string concatenation prints "null" for a missing field. The label
        // WechatOAuth2AccessToken differs from the class name, so log searches should use the
        // label.
        return "WechatOAuth2AccessToken(openId=" + openId + ", wxMpUser=" + wxMpUser + ", binding=" + binding
                + ", token=" + token + ", user=" + user + ")";
    }
}
