/*
 * Carries a login response: a token plus a nested UserInfo profile, both settable. UserInfo stores
 * text as received and HTML-unescapes it in its getters on each read, while its setters store
 * values unchanged, so a value set as "a&amp;b" reads back as "a&b".
 */
package com.milaren.asp.response;

import org.apache.commons.text.StringEscapeUtils;
import app.format2.ActivityUtil;

public final class LoginResult {

    private String token;
    private UserInfo user;

    
    public final String getToken() {
        return token;
    }

    public static final class UserInfo {
        private String agentId;
        private String invitationCode;

        private String mobile;
        private String nickName;
        private String photo;
        private String slogan;
        private String uid;
        private String userAddress;
        private String userName;
        private String userProfile;

        
        public final String getUid() {
            return uid;
        }

        // Empty values are replaced by "" before unescaping.
        public final String getMobile() {
            // The "" is written back into the field, so the original value is gone for every later
            // read, not just this one.
            if (ActivityUtil.isEmptyValue(mobile)) mobile = "";
            return StringEscapeUtils.unescapeHtml4(mobile);
        }

        public final String getUserName() {
            return userName;
        }

        public final String getNickName() {
            // No empty check here, unlike getMobile, so a null nickName goes straight to
            // unescapeHtml4, which returns null for null input.
            return StringEscapeUtils.unescapeHtml4(nickName);
        }

        public final String getUserProfile() {
            return StringEscapeUtils.unescapeHtml4(userProfile);
        }

        public final String getPhoto() {
            return StringEscapeUtils.unescapeHtml4(photo);
        }

        public final String getSlogan() {
            // Same write-back rule as getMobile: an empty slogan is replaced by "" in the field
            // itself before unescaping.
            if (ActivityUtil.isEmptyValue(slogan)) slogan = "";
            return StringEscapeUtils.unescapeHtml4(slogan);
        }

        public final String getUserAddress() {
            if (ActivityUtil.isEmptyValue(userAddress)) userAddress = "";
            return StringEscapeUtils.unescapeHtml4(userAddress);
        }

        /**
         * Setters keep the raw string; unescaping happens only in the matching getters.
         */
        public final void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public final void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public final void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public final void setUserProfile(String userProfile) {
            this.userProfile = userProfile;
        }

        public final void setPhoto(String photo) {
            this.photo = photo;
        }

        public final void setNickName(String nickName) {
            this.nickName = nickName;
        }

    }

    public final UserInfo getUser() {
        return user;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setUser(UserInfo user) {
        this.user = user;
    }
}
