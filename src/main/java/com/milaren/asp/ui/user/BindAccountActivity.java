/*
 * Gives the AuthTask view model a reference to this activity, then wires the confirm and get-code
 * buttons. The countdown created with the activity is started by BindAccountRequestCallback after
 * a successful request.
 */
package com.milaren.asp.ui.user;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityBindAccountBinding;

import app.user.AuthTask;

import ui.base.ViewModelActivity;

import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ClickDispatcher3;

/**
 * Screen for binding an account with a verification code.
 */
public final class BindAccountActivity extends ViewModelActivity<AuthTask, ActivityBindAccountBinding> {
    public static final int DEFAULT_CODE = 0;

    /**
     * Built with the activity. It runs for 60 s and rewrites tvBindAccountCode every second.
     */
    public final BindAccountCountdownTimer countdownTimer = new BindAccountCountdownTimer(this);

    @Override public final void initViews2() {
        // Set before the listeners are attached, so the view model already holds the activity when
        // a click arrives.
        getViewModel().activity = this;
        getBinding().tvBindAccountOk.setOnClickListener(new ClickDispatcher3(26, this));
        getBinding().tvBindAccountCode.setOnClickListener(new ClickDispatcher(27, this));
    }

    @Override public final int getLayoutId() {
        return R.layout.activity_bind_account;
    }
}
