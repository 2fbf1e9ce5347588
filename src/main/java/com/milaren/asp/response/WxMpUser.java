/*
 * A Parcelable holder for five strings: wxMpUser, nickname, a head image URL, a union id and
 * alipayUserId. writeToParcel writes them in field order, and ParcelCreator passes five readString
 * results to the constructor in that same order. The constructor's parameter list, the write
 * sequence and the read sequence must therefore change together. Equality and hashing use all five
 * fields.
 */
package com.milaren.asp.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class WxMpUser implements Parcelable {
    /**
     * The framework finds this creator by the field name CREATOR when it unparcels the class.
     */
    public static final Parcelable.Creator<WxMpUser> CREATOR = new ParcelCreator();
    /**
     * This field shares the class's name and is the only one without a getter; it is set only
     * through the constructor.
     */
    private String wxMpUser;
    private String nickname;
    private String headImgUrl;
    private String unionId;
    private String alipayUserId;

    @Override
    public final int hashCode() {
        // Each string's hashCode is called directly, so all five must be non-null here.
        int result = wxMpUser.hashCode();
        result = result * 31 + nickname.hashCode();
        result = result * 31 + headImgUrl.hashCode();
        result = result * 31 + unionId.hashCode();
        return result * 31 + alipayUserId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("WxMpUser(wxMpUser=").append(wxMpUser).append(", nickname=").append(nickname)
                .append(", headImgUrl=").append(headImgUrl).append(", unionId=").append(unionId)
                .append(", alipayUserId=").append(alipayUserId).append(')').toString();
    }

    public WxMpUser(String wxMpUser, String nickname, String headImgUrl, String unionId, String alipayUserId) {
        this.wxMpUser = wxMpUser;
        this.nickname = nickname;
        this.headImgUrl = headImgUrl;
        this.unionId = unionId;
        this.alipayUserId = alipayUserId;
    }

    public final String getAlipayUserId() {
        return alipayUserId;
    }

    public final String getHeadImgUrl() {
        return headImgUrl;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getUnionId() {
        return unionId;
    }

    @Override
    public final int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WxMpUser)) {
            return false;
        }
        WxMpUser other = (WxMpUser) o;
        if (!Objects.equals(wxMpUser, other.wxMpUser)) {
            return false;
        }
        if (!Objects.equals(nickname, other.nickname)) {
            return false;
        }
        if (!Objects.equals(headImgUrl, other.headImgUrl)) {
            return false;
        }
        if (!Objects.equals(unionId, other.unionId)) {
            return false;
        }
        if (!Objects.equals(alipayUserId, other.alipayUserId)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(wxMpUser);
        out.writeString(nickname);
        out.writeString(headImgUrl);
        out.writeString(unionId);
        out.writeString(alipayUserId);
    }

    public static final class ParcelCreator implements Parcelable.Creator<WxMpUser> {
        @Override
        public final WxMpUser createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the first string read fills wxMpUser and
            // the last fills alipayUserId.
            return new WxMpUser(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString());
        }

        @Override
        public final WxMpUser[] newArray(int size) {
            return new WxMpUser[size];
        }
    }
}
