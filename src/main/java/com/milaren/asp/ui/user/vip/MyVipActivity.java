/*
 * Membership screen built on BasePayActivity. Each onResume fetches member info with signed,
 * otherwise empty parameters through a FeatureUseResponseCallback that wraps MyVipViewCallback.
 * init wires the invite, withdraw, invite log and pay buttons. With intent "type" 1 the toolbar
 * gets a new title and the clVip block is made visible. showLoading, a base class override, writes
 * the expiry line only for members.
 */
package com.milaren.asp.ui.user.vip;

import android.view.View;
import com.milaren.asp.databinding.ActivityMyVipBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;

import app.toolbar.ToolBar;

import app.photo.adjust.ClickHandler;

import app.pay.MyVipViewCallback;

import app.authority.FeatureUseResponseCallback;

import app.pay.BasePayActivity;

import puzzle2.ClickDispatcher;

import app.user.ViewClickListener;
import app.user.SettingsClickListener;

public final class MyVipActivity extends BasePayActivity<ActivityMyVipBinding> {
    public String totalIncome = "0";
    public String balance = "0";
    /**
     * Prefix for the expiry line. It starts empty, so unless it is set elsewhere the line begins
     * with ": ".
     */
    public String expireTimeLabel = "";

    @Override
    public final void onResume() {
        super.onResume();
        MyVipViewCallback callback = new MyVipViewCallback(this);
        FeatureUseResponseCallback responseCallback = new FeatureUseResponseCallback(this, callback);
        ApiClient.client.getMyMember(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)).enqueue(responseCallback);
    }

    @Override
    public final void init() {
        super.init();
        // Any other type, or none (default 0), leaves the title and clVip visibility as the layout
        // sets them.
        if (getIntent().getIntExtra("type", 0) == 1) {
            ToolBar toolBar = getOverlay();
            if (toolBar != null) {
                toolBar.setTitle("\u6211\u7684\u4f1a\u5458");
            }
            getBinding().clVip.setVisibility(View.VISIBLE);
        }
        getBinding().tvInvite.setOnClickListener(new ClickDispatcher(6, this));
        getBinding().tvMoreWithdraw.setOnClickListener(new ViewClickListener(this, 3));
        getBinding().tvInviteLog.setOnClickListener(new SettingsClickListener(this, 7));
        getBinding().tvPay.setOnClickListener(new ClickHandler(25, this));
    }

    @Override
    public final void showLoading(String expireTime, boolean isMember) {
        // For non-members the expiry text is left unchanged.
        if (isMember) {
            getBinding().tvExpireTime.setText(expireTimeLabel + ": " + expireTime + "\u5230\u671f");
        }
    }
}
