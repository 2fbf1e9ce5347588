/*
 * Lets the user pick one of two visibility states, "open" or "self", and returns the choice to the
 * caller. init reads the starting state from the nowOpenStatus extra, and setPrivacyState keeps
 * the two selection images and openStatus in step. The confirm button puts openStatus in a result
 * bundle under "openStatus" and closes the screen, while back only finishes.
 */
package com.milaren.asp.ui.index;

import android.os.Bundle;
import android.view.View;

import com.milaren.asp.databinding.ActivityProductPrivacyBinding;

import ui.base.BaseViewBindingActivity;
import kotlin.jvm.internal.Intrinsics;
import navigation.ActivityNavigator;
import app.toolbar.ToolBar;

public final class ProductPrivacyActivity extends BaseViewBindingActivity<ActivityProductPrivacyBinding> {
    /**
     * After init this is always "open" or "self", because both branches there end in
     * setPrivacyState, which assigns it.
     */
    public String openStatus;


    public ProductPrivacyActivity() {
        openStatus = "open";
    }

    @Override
    public final void applyPortraitLock() {
        super.applyPortraitLock();
        getPageConfig().windowMode = 2;
        getPageConfig().windowFlag = true;
    }

    @Override
    public final void init() {
        ToolBar overlay = getOverlay();
        if (overlay != null) {
            overlay.setVisible(false);
        }
        Object stringExtra = getIntent().getStringExtra("nowOpenStatus");
        // A missing extra becomes the text "null". That is not "open", so the screen starts in the
        // "self" state.
        this.openStatus = String.valueOf(stringExtra);
        if (Intrinsics.areEqual(this.openStatus, "open")) {
            setPrivacyState(true);
        } else {
            setPrivacyState(false);
        }
        ActivityProductPrivacyBinding b = getBinding();
        b.productPrivate.setOnClickListener(this);
        b.productOpen.setOnClickListener(this);
        b.back.setOnClickListener(this);
        b.privateSuccess.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        switch (view.getId()) {
            case com.milaren.asp.R.id.back:
                finish();
                break;
            case com.milaren.asp.R.id.private_success: {
                Bundle bundle = new Bundle();
                bundle.putString("openStatus", this.openStatus);
                // The result carries only the state currently marked, including one changed by
                // taps since init.
                ActivityNavigator.setResult(this, bundle);
                finish();
                break;
            }
            case com.milaren.asp.R.id.product_open:
                setPrivacyState(true);
                break;
            case com.milaren.asp.R.id.product_private:
                setPrivacyState(false);
                break;
        }
    }

    /**
     * true marks the open row as chosen and the other as not, and false does the reverse. Either
     * way openStatus is set to match, so the images and the returned value cannot disagree.
     */
    public final void setPrivacyState(boolean isOpen) {
        if (isOpen) {
            getBinding().open.setImageResource(com.milaren.asp.R.mipmap.icon_xuanzhong);
            getBinding().privacy.setImageResource(com.milaren.asp.R.mipmap.icon_weixuanz);
            this.openStatus = "open";
            return;
        }
        getBinding().open.setImageResource(com.milaren.asp.R.mipmap.icon_weixuanz);
        getBinding().privacy.setImageResource(com.milaren.asp.R.mipmap.icon_xuanzhong);
        this.openStatus = "self";
    }
}
