/*
 * Shows the user's withdrawal account and offers buttons to add or modify it. The account is
 * requested again in onResume, not once in init, so it refreshes each time the screen returns to
 * the foreground, for example after the add or modify screen closes.
 */
package com.milaren.asp.ui.user.vip;

import ui.base.BaseViewBindingActivity;

import com.milaren.asp.databinding.ActivityWithdrawBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.FindWithdrawalAccount;

import puzzle2.ClickDispatcher;

import app.pay.WithdrawCardCallback;

import app.user.ViewClickListener;

public final class WithdrawActivity extends BaseViewBindingActivity<ActivityWithdrawBinding> {
   public static final int REQUEST_CODE = 0;
   public FindWithdrawalAccount withdrawInfo;

   @Override
   public final void onResume() {
      super.onResume();
      WithdrawCardCallback accountWithdrawCallback = new WithdrawCardCallback(this);
      RequestParams params = new RequestParams();
      PhotoApi api = ApiClient.client;
      // Empty parameters go through buildSignedParams, and the call is queued with enqueue, so the
      // result arrives later in WithdrawCardCallback rather than here.
      api.findWithdrawalAccount(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(accountWithdrawCallback);
   }

   @Override
   public final void init() {
      ((ActivityWithdrawBinding)this.getBinding()).tvAddAccount.setOnClickListener(new ClickDispatcher(7, this));
      ((ActivityWithdrawBinding)this.getBinding()).tvModify.setOnClickListener(new ViewClickListener(this, 4));
   }
}
