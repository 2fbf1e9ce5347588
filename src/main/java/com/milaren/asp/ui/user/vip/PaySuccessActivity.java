/*
 * Payment-complete screen. init sets AppState.isSubmitting to true, writes empty strings to the
 * user's surplus count entries in PreferenceStore, shows the expiry passed in the intent, and
 * wires the next button.
 */
package com.milaren.asp.ui.user.vip;

import com.milaren.asp.databinding.ActivityPaySuccessBinding;
import com.milaren.asp.response.LoginResult;

import media.AppState;

import ui.base.BaseViewBindingActivity;

import app.user.NavigationClickListener;

import app.featureusage.AppPrefsKt;

import prefs.PreferenceStore;

import com.easy.core.AppConfig;

public final class PaySuccessActivity extends BaseViewBindingActivity<ActivityPaySuccessBinding> {

    @Override
    public final void init() {
        // VIP state is marked true first, so other screens watching it update after the payment
        // (the pay screens observe AppState.isSubmitting and drop their pending order on true).
        AppState.isSubmitting.setValue(Boolean.TRUE);
        LoginResult.UserInfo userInfo = AppPrefsKt.getUser();
        String userId;
        if (userInfo != null) {
            userId = userInfo.getUserName();
        } else {
            userId = null;
        }
        PreferenceStore store = PreferenceStore.INSTANCE;
        // Keys are the user name followed by a suffix. With no stored user, string concatenation
        // turns the null prefix into the text "null".
        store.put(AppConfig.Instance.getContext(), userId + "_surplusCount4EditPic", "");
        store.put(AppConfig.Instance.getContext(), userId + "_surplusCount4share", "");
        store.put(AppConfig.Instance.getContext(), userId + "_surplusCount4web", "");
        store.put(AppConfig.Instance.getContext(), userId + "_surplusCount4share", "");
        // A missing expireTime extra appears as "null" after the label, again through string
        // concatenation.
        getBinding().tvExpireTime
                .setText("\u4f1a\u5458\u5230\u671f\u65e5\uff1a" + getIntent().getStringExtra("expireTime"));
        getBinding().tvNext.setOnClickListener(new NavigationClickListener(this, 2));
    }
}
