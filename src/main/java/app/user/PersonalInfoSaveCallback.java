/*
 * Callback for saving personal-info edits; the constructor captures the activity and the five
 * values that were sent. On success it writes those same values into the activity's cached
 * userInfo and the on-screen text views. It then stores the user through AppPrefsKt.setUser and
 * dismisses the loading dialog. On error it only shows the message and dismisses the dialog,
 * leaving cached and displayed values unchanged.
 */
package app.user;

import com.milaren.asp.databinding.ActivityPersonalInfoBinding;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.LoginResult;
import com.milaren.asp.ui.user.PersonalInfoActivity;
import app.featureusage.AppPrefsKt;
import app.screen.ToastUtil;

public final class PersonalInfoSaveCallback extends NetCallback<com.google.gson.JsonElement> {
    public final PersonalInfoActivity activity;
    /**
     * The five string fields hold the values as submitted; onSuccess ignores the JsonElement
     * response and applies these instead.
     */
    public final String mobile;
    public final String slogan;
    public final String userAddress;
    public final String userName;
    public final String userProfile;

    public PersonalInfoSaveCallback(PersonalInfoActivity personalInfoActivity, String userName, String userProfile, String slogan, String userAddress, String mobile) {
        super(personalInfoActivity);
        this.activity = personalInfoActivity;
        this.userName = userName;
        this.userProfile = userProfile;
        this.slogan = slogan;
        this.userAddress = userAddress;
        this.mobile = mobile;
    }

    @Override
    public final void onError(String errCode, String message, NetResponseBody<?> netResponseBody) {
        showMessage(message);
        // The loading dialog is dismissed on error as well, so it does not stay open after a
        // failed save.
        this.activity.getLoadingDialog().dismiss();
    }

    @Override
    public final void onSuccess(com.google.gson.JsonElement response) {
        ToastUtil.show("修改成功");
        PersonalInfoActivity personalInfoActivity = this.activity;
        LoginResult.UserInfo userInfo = personalInfoActivity.userInfo;
        String userName = this.userName;
        // Each setter is guarded on its own. If userInfo is null none of them apply, but the text
        // views below are still updated and setUser receives null.
        if (userInfo != null) {
            userInfo.setNickName(userName);
        }
        LoginResult.UserInfo userInfo2 = personalInfoActivity.userInfo;
        String userProfile = this.userProfile;
        if (userInfo2 != null) {
            userInfo2.setUserProfile(userProfile);
        }
        LoginResult.UserInfo userInfo3 = personalInfoActivity.userInfo;
        String slogan = this.slogan;
        if (userInfo3 != null) {
            userInfo3.setSlogan(slogan);
        }
        LoginResult.UserInfo userInfo4 = personalInfoActivity.userInfo;
        String userAddress = this.userAddress;
        if (userInfo4 != null) {
            userInfo4.setUserAddress(userAddress);
        }
        LoginResult.UserInfo userInfo5 = personalInfoActivity.userInfo;
        String mobile = this.mobile;
        if (userInfo5 != null) {
            userInfo5.setMobile(mobile);
        }
        ((ActivityPersonalInfoBinding) personalInfoActivity.getBinding()).tvUserName.setText(userName);
        ((ActivityPersonalInfoBinding) personalInfoActivity.getBinding()).tvUserProfile.setText(userProfile);
        ((ActivityPersonalInfoBinding) personalInfoActivity.getBinding()).tvSlogan.setText(slogan);
        ((ActivityPersonalInfoBinding) personalInfoActivity.getBinding()).tvUserAddress.setText(userAddress);
        ((ActivityPersonalInfoBinding) personalInfoActivity.getBinding()).tvMobile.setText(mobile);
        // Stores whatever userInfo now holds, after the five setters, so the saved user matches
        // the screen unless userInfo was null.
        AppPrefsKt.setUser(personalInfoActivity.userInfo);
        // The dialog is dismissed last, after the views and stored user have been updated.
        personalInfoActivity.getLoadingDialog().dismiss();
    }
}
