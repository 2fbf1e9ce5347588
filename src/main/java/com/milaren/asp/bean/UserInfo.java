/*
 * User profile holder with id, nickname, photo, counters, texts and a follow flag; only the id,
 * nickname, photo and fan count have getters.
 */
package com.milaren.asp.bean;

public final class UserInfo {
    private String uid;
    private String nickName;
    private String photo;
    private int fansNum;
    private String slogan;
    private String userProfile;
    private String userAddress;
    private int followNum;
    private int productNum;
    private boolean followed;
    private String mobile;

    /**
     * No constructor or setters are shown, so these values come from outside this code.
     */
    public final int getFansNum() {
        return this.fansNum;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final String getUid() {
        return this.uid;
    }
}
