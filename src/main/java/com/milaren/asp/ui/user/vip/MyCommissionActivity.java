/*
 * Commission screen. init shows the total and withdrawable commission passed in the intent,
 * falling back to "0", and wires the list, account, log and invite buttons. Each onResume fetches
 * member info with signed, otherwise empty parameters. The reply goes to a
 * FeatureUseResponseCallback that wraps a CommissionViewCallback built for this activity.
 */
package com.milaren.asp.ui.user.vip;

import com.milaren.asp.databinding.ActivityMyCommissionBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;

import ui.base.BaseViewBindingActivity;

import app.user.ProfileClickListener;
import app.user.NavigationClickListener;

import app.pay.VipClickListener;
import app.pay.CommissionViewCallback;

import app.authority.FeatureUseResponseCallback;

public final class MyCommissionActivity extends BaseViewBindingActivity<ActivityMyCommissionBinding> {
    /**
     * The value is shown as text without parsing, so any string from the intent is displayed as
     * given.
     */
    public String totalCommission = "0";
    public String totalCanCommission = "0";

    @Override
    public final void onResume() {
        super.onResume();
        CommissionViewCallback callback = new CommissionViewCallback(this);
        // Member info is fetched again on every resume; CommissionViewCallback is wrapped so the
        // response is handled on this activity.
        FeatureUseResponseCallback responseCallback = new FeatureUseResponseCallback(this, callback);
        ApiClient.client.getMyMember(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)).enqueue(responseCallback);
    }

    @Override
    public final void init() {
        getBinding().llList.setOnClickListener(new VipClickListener(this, 1));
        getBinding().llAccount.setOnClickListener(new ProfileClickListener(this, 1));
        getBinding().llLog.setOnClickListener(new NavigationClickListener(this, 1));
        // A missing extra keeps the "0" default instead of putting null into the text view.
        String commission = getIntent().getStringExtra("totalCommission");
        if (commission != null) {
            totalCommission = commission;
        }
        String canCommission = getIntent().getStringExtra("totalCanCommission");
        if (canCommission != null) {
            totalCanCommission = canCommission;
        }
        // Both texts are set only once here, from the intent or the defaults.
        getBinding().tvTotalCommission.setText(totalCommission);
        getBinding().tvTotalCanCommission.setText(totalCanCommission);
        getBinding().tvInvite.setOnClickListener(new app.user.MultiActionClickListener(this, 6));
    }
}
