package com.milaren.asp.ui.user;

import com.milaren.asp.databinding.ActivityHelpBinding;

import ui.base.BaseViewBindingActivity;

import app.user.SettingsClickListener;

import app.user.ViewClickListener;

import puzzle2.ClickDispatcher;

/**
 * Help screen with three rows; each listener gets this activity and a selector number that picks
 * its action.
 */
public final class HelpActivity extends BaseViewBindingActivity<ActivityHelpBinding> {

    @Override
    public final void init() {
        // Each listener class uses the number to choose which action to run, so the number must
        // stay paired with its row.
        getBinding().llAfterSale.setOnClickListener(new ClickDispatcher(4, this));
        getBinding().llPhone.setOnClickListener(new ViewClickListener(this, 1));
        getBinding().llEmail.setOnClickListener(new SettingsClickListener(this, 4));
    }

    /** Called by the after-sale row before it opens the help page; nothing in the code shows work to do here first. */
    public final void beforeOpenPage() {
    }
}
