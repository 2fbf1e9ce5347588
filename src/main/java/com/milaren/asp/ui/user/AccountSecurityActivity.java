/*
 * Account security screen that attaches click handlers to the change-password and close-account
 * rows. Each handler is built with an integer selector and this activity.
 */
package com.milaren.asp.ui.user;

import com.milaren.asp.databinding.ActivityAccountSecurityBinding;

import ui.base.BaseViewBindingActivity;

import app.photo.adjust.ClickHandler;

import app.ui.menu.ClickRouter;

public final class AccountSecurityActivity extends BaseViewBindingActivity<ActivityAccountSecurityBinding> {
    public static final int DEFAULT_CODE = 0;

    @Override public final void init() {
        getBinding().llChangePassword.setOnClickListener(new ClickRouter(29, this));
        getBinding().llCloseAccount.setOnClickListener(new ClickHandler(20, this));
    }
}
