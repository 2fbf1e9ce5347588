/*
 * Shows the app version on the about screen and attaches click listeners to the logo, a test label
 * and four about rows. Each listener gets this activity plus an integer selector, and the listener
 * classes decide what that selector does.
 */
package com.milaren.asp.ui.user;

import com.milaren.asp.databinding.ActivityAboutUsBinding;

import ui.base.BaseViewBindingActivity;



import app.ui.listeners.ClickDispatcher2;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.MultiActionClickListener;
import app.ui.listeners.ClickDispatcher3;

import app.featureusage.DeviceInfo;

public final class AboutUsActivity extends BaseViewBindingActivity<ActivityAboutUsBinding> {
    public static final int DEFAULT_CODE = 0;
    public long lastClickTime;
    public int clickCount;

    @Override public final void init() {
        // The version gets a "v" prefix, so a version of 1.2.0 appears as v1.2.0.
        getBinding().tvVersion.setText("v" + DeviceInfo.getVersion(this));
        getBinding().ivLogo.setOnClickListener(new ClickDispatcher3(25, this));
        getBinding().llAbout1.setOnClickListener(new ClickDispatcher(26, this));
        getBinding().tvTest.setOnClickListener(new MultiActionClickListener(24, this));
        getBinding().llAbout2.setOnClickListener(new app.clicks.ClickDispatcher(29, this));
        getBinding().llAbout3.setOnClickListener(new puzzle2.ClickDispatcher(2, this));
        getBinding().llAbout4.setOnClickListener(new ClickDispatcher2(29, this));
    }
}
