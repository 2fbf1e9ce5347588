/*
 * Profile screen. onResume reloads the stored user and shows its nick name, profile, slogan,
 * address, mobile and avatar, and init attaches click listeners to each row, the avatar and the
 * logout row. When an edit screen returns OK with both "activity_name" and "user_info",
 * onActivityResult works out which single field changed. It then calls updateUserInfo, which fills
 * the other fields from the stored user and sends the full set to ApiRequests.updateUserProfile
 * with a PersonalInfoSaveCallback holding the values sent.
 */
package com.milaren.asp.ui.user;

import android.content.Intent;
import android.widget.TextView;

import com.milaren.asp.databinding.ActivityPersonalInfoBinding;
import com.milaren.asp.net.ApiRequests;
import com.milaren.asp.response.LoginResult;

import ui.base.BaseViewBindingActivity;

import dialog.MessageDialog;

import app.user.SettingsClickListener;
import app.user.ProfileClickListener;
import app.user.PersonalInfoSaveCallback;
import app.user.ViewClickListener;

import app.photo.adjust.ClickHandler;

import puzzle2.ClickDispatcher;

import app.featureusage.AppPrefsKt;

import app.ui.listeners.MultiActionClickListener;

import app.image.ImageLoader;

public final class PersonalInfoActivity extends BaseViewBindingActivity<ActivityPersonalInfoBinding> {
    public MessageDialog<?> messageDialog;
    /**
     * Read when the activity is built and again on every onResume. updateUserInfo fills unchanged
     * fields from whatever this holds at call time, and it is null when no user is stored.
     */
    public LoginResult.UserInfo userInfo = AppPrefsKt.getUser();

    // Bits 1, 2, 4, 8 and 16 of defaultMask take the stored nick name, profile, slogan, address and mobile instead of the argument
    public static void updateUserInfo(PersonalInfoActivity activity, String nickName, String userProfile, String slogan,
            String userAddress, String mobile, int defaultMask) {
        // Each of the five fields follows the same pattern: if its bit is set the stored value is
        // used, otherwise the argument. Example: mask 27 is 1+2+8+16, so nick name, profile,
        // address and mobile come from userInfo and only the slogan argument is used.
        String newNickName;
        if ((defaultMask & 1) != 0) {
            LoginResult.UserInfo info = activity.userInfo;
            String stored;
            if (info != null) {
                stored = info.getNickName();
            } else {
                stored = null;
            }
            // A missing user or a missing stored value becomes an empty string, so a field taken
            // from storage is never null. A field taken from an argument can be.
            newNickName = stored == null ? "" : stored;
        } else {
            newNickName = nickName;
        }
        String newUserProfile;
        if ((defaultMask & 2) != 0) {
            LoginResult.UserInfo info = activity.userInfo;
            String stored;
            if (info != null) {
                stored = info.getUserProfile();
            } else {
                stored = null;
            }
            newUserProfile = stored == null ? "" : stored;
        } else {
            newUserProfile = userProfile;
        }
        String newSlogan;
        if ((defaultMask & 4) != 0) {
            LoginResult.UserInfo info = activity.userInfo;
            String stored;
            if (info != null) {
                stored = info.getSlogan();
            } else {
                stored = null;
            }
            newSlogan = stored == null ? "" : stored;
        } else {
            newSlogan = slogan;
        }
        String newUserAddress;
        if ((defaultMask & 8) != 0) {
            LoginResult.UserInfo info = activity.userInfo;
            String stored;
            if (info != null) {
                stored = info.getUserAddress();
            } else {
                stored = null;
            }
            newUserAddress = stored == null ? "" : stored;
        } else {
            newUserAddress = userAddress;
        }
        String newMobile;
        if ((defaultMask & 0x10) != 0) {
            LoginResult.UserInfo info = activity.userInfo;
            String stored;
            if (info != null) {
                stored = info.getMobile();
            } else {
                stored = null;
            }
            newMobile = stored == null ? "" : stored;
        } else {
            newMobile = mobile;
        }
        // The dialog is shown here, and closing it is left to the save callback.
        activity.getLoadingDialog().show();
        LoginResult.UserInfo info = activity.userInfo;
        // The user name is not an editable field: it comes from the stored user, or is null when
        // none is stored.
        ApiRequests.updateUserProfile("", newNickName, info != null ? info.getUserName() : null, newUserProfile, newSlogan,
                newUserAddress, newMobile,
                new PersonalInfoSaveCallback(activity, newNickName, newUserProfile, newSlogan, newUserAddress, newMobile));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Any other code, a missing intent or a missing extra changes
        // nothing.
        if (resultCode == -1) {
            String activityName;
            if (data != null) {
                activityName = data.getStringExtra("activity_name");
            } else {
                activityName = null;
            }
            String value;
            if (data != null) {
                value = data.getStringExtra("user_info");
            } else {
                value = null;
            }
            if (value != null && activityName != null) {
                String mobile;
                int defaultMask;
                String userProfile;
                String slogan;
                String userAddress;
                // Each known case clears only its own field's bit and sets the other four, so only
                // the edited value comes from the result. Example: "user_mobile" gives 15 =
                // 1+2+4+8, bit 16 is clear, and mobile is the only field taken from value.
                switch (activityName) {
                    case "user_mobile":
                        userProfile = null;
                        slogan = null;
                        userAddress = null;
                        defaultMask = 15;
                        mobile = value;
                        break;
                    case "user_slogan":
                        // 27 = 1+2+8+16 leaves bit 4 clear, so only the slogan comes from value.
                        defaultMask = 27;
                        userAddress = null;
                        slogan = value;
                        mobile = null;
                        userProfile = null;
                        break;
                    case "user_address":
                        // 23 = 1+2+4+16 leaves bit 8 clear, so only the address comes from value.
                        defaultMask = 23;
                        slogan = null;
                        userAddress = value;
                        mobile = null;
                        userProfile = null;
                        break;
                    case "user_profile":
                        // 29 = 1+4+8+16 leaves bit 2 clear, so only the profile comes from value.
                        defaultMask = 29;
                        slogan = null;
                        userAddress = null;
                        mobile = null;
                        userProfile = value;
                        break;
                    default:
                        // An unknown screen name returns without a request. No case clears bit 1,
                        // so this path always sends the nick name from storage.
                        return;
                }
                updateUserInfo(this, null, userProfile, slogan, userAddress, mobile, defaultMask);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading here makes the rows show stored values after returning from any edit screen,
        // and gives later updateUserInfo calls the fresh user.
        userInfo = AppPrefsKt.getUser();
        TextView tvUserName = getBinding().tvUserName;
        LoginResult.UserInfo info = userInfo;
        tvUserName.setText(info != null ? info.getNickName() : null);
        TextView tvUserProfile = getBinding().tvUserProfile;
        LoginResult.UserInfo profileInfo = userInfo;
        tvUserProfile.setText(profileInfo != null ? profileInfo.getUserProfile() : null);
        TextView tvSlogan = getBinding().tvSlogan;
        LoginResult.UserInfo sloganInfo = userInfo;
        tvSlogan.setText(sloganInfo != null ? sloganInfo.getSlogan() : null);
        TextView tvUserAddress = getBinding().tvUserAddress;
        LoginResult.UserInfo addressInfo = userInfo;
        tvUserAddress.setText(addressInfo != null ? addressInfo.getUserAddress() : null);
        TextView tvMobile = getBinding().tvMobile;
        LoginResult.UserInfo mobileInfo = userInfo;
        tvMobile.setText(mobileInfo != null ? mobileInfo.getMobile() : null);
        LoginResult.UserInfo headInfo = userInfo;
        ImageLoader.loadUserAvatar(getBinding().ivHead, headInfo != null ? headInfo.getPhoto() : null);
    }

    @Override
    public final void init() {
        // Each listener is built with this activity and an int. What each click does is decided
        // inside those listener classes.
        getBinding().llNickName.setOnClickListener(new ProfileClickListener(this, 0));
        getBinding().llUserProfile.setOnClickListener(new MultiActionClickListener(29, this));
        getBinding().llMobile.setOnClickListener(new app.user.MultiActionClickListener(this, 4));
        getBinding().llUserAddress.setOnClickListener(new ClickDispatcher(5, this));
        getBinding().llSlogan.setOnClickListener(new ViewClickListener(this, 2));
        getBinding().ivHead.setOnClickListener(new SettingsClickListener(this, 6));
        getBinding().llLoginOut.setOnClickListener(new ClickHandler(24, this));
    }
}
