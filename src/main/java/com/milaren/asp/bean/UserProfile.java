/*
 * Carries a user's public profile: id, names and photo, contact and address text, product, fan and
 * follow counts, a followed flag and a role. The constructor sets eleven fields but not role, so
 * role is filled only when a profile is rebuilt from a Parcel. writeToParcel and the nested
 * creator must keep the same field order.
 */
package com.milaren.asp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfile implements Parcelable {
    public static final int $stable = 8;

    /**
     * Getters exist for only some fields; userProfile and userAddress are stored and parcelled but
     * not exposed.
     */
    public final int getFansNum() { return this.fansNum; }
    public final int getFollowNum() { return this.followNum; }
    public final boolean isFollowed() { return this.followed; }
    public final String getMobile() { return this.mobile; }
    private String uid;
    private String nickName;
    private String photo;

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public final int describeContents() { return 0; }

    public final String getNickName() { return this.nickName; }
    private String userProfile;
    private String mobile;
    private String slogan;
    private String userAddress;
    private int productNum;
    private int fansNum;
    private int followNum;
    private boolean followed;
    /**
     * role starts null on every constructed profile and is assigned only by the creator, so
     * getRole can return null.
     */
    private String role;

    public final String getRole() { return this.role; }

    public final String getPhoto() { return this.photo; }

    public final int getProductNum() { return this.productNum; }
    public final String getSlogan() { return this.slogan; }

    public final String getUid() { return this.uid; }
    /**
     * All seven string arguments must be non-null, while the counts and flag take any value,
     * including negatives.
     */
    public UserProfile(String uid, String nickName, String photo, String userProfile, String mobile, String slogan, String userAddress, int productNum, int fansNum, int followNum, boolean followed) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(nickName, "nickName");
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(userProfile, "userProfile");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(slogan, "slogan");
        Intrinsics.checkNotNullParameter(userAddress, "userAddress");
        this.uid = uid;
        this.nickName = nickName;
        this.photo = photo;
        this.userProfile = userProfile;
        this.mobile = mobile;
        this.slogan = slogan;
        this.userAddress = userAddress;
        this.productNum = productNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.followed = followed;
    }

    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Write order is the seven strings, the three counts, followed as 1 or 0, then role.
        parcel.writeString(uid);
        parcel.writeString(nickName);
        parcel.writeString(photo);
        parcel.writeString(userProfile);
        parcel.writeString(mobile);
        parcel.writeString(slogan);
        parcel.writeString(userAddress);
        parcel.writeInt(productNum);
        parcel.writeInt(fansNum);
        parcel.writeInt(followNum);
        parcel.writeInt(followed ? 1 : 0);
        // role goes last and may be null; Parcel.writeString accepts null, and the matching
        // readString gives it back.
        parcel.writeString(role);
    }


    public static final Parcelable.Creator<UserProfile> CREATOR = new UserProfileCreator();
    public static final class UserProfileCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Seven strings are read in order, then productNum, fansNum and followNum, then
            // followed from a nonzero int, then the nullable role. This matches writeToParcel.
            // Any null string among the seven fails the constructor's checks.
            UserProfile profile = new UserProfile(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
            // Set after construction since the constructor has no role parameter; this read must
            // follow the other eleven to match the write order.
            profile.role = parcel.readString();
            return profile;
        }
        @Override
        public final Object[] newArray(int size) { return new UserProfile[size]; }
    }
}
