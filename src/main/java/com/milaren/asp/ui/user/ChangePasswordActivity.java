/*
 * Change-password screen that takes its title from the TITLE intent extra and seeds the view
 * model's phone value with the stored user's name. It observes the view model's loading value
 * through LiveDataObserverWrapper, so CaptchaPromptHandler opens a captcha dialog whenever that
 * value turns true.
 */
package com.milaren.asp.ui.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityChangePasswordBinding;
import com.milaren.asp.response.LoginResult;

import app.toolbar.ToolBar;

import app.user.ProfileViewModel;

import app.featureusage.AppPrefsKt;

import app.ui.listeners.ClickDispatcher;

import ui.base.ViewModelActivity;

public final class ChangePasswordActivity extends ViewModelActivity<ProfileViewModel, ActivityChangePasswordBinding> {
    public static final int DEFAULT_CODE = 0;

    @Override public final void initViews2() {
        setTitle(getIntent().getStringExtra("TITLE"));
        CharSequence c = getTitle();
        // Only a non-empty title is copied to the toolbar overlay, and the overlay may be null.
        if (c != null && c.length() != 0) {
            ToolBar toolBar = getOverlay();
            if (toolBar != null) {
                toolBar.setTitle(getTitle());
            }
        }

        getBinding().ivShowPassword.setOnClickListener(new ClickDispatcher(28, this));

        MutableLiveData<String> userNameData = getViewModel().phone;
        LoginResult.UserInfo userInfo = AppPrefsKt.getUser();
        // If no user is stored, the phone value is set to null.
        userNameData.setValue(userInfo == null ? null : userInfo.getUserName());

        LiveData<Boolean> showCaptchaData = getViewModel().loading;
        // The observation is bound to this activity's lifecycle, so the handler only runs while
        // the activity is active and is detached when it is destroyed.
        LiveDataObserverWrapper liveDataObserverWrapper = new LiveDataObserverWrapper(new CaptchaPromptHandler(this));
        showCaptchaData.observe(this, liveDataObserverWrapper);
    }

    @Override public final int getLayoutId() {
        return R.layout.activity_change_password;
    }
}
