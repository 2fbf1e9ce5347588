/*
 * Shows one withdrawal record. It reads the record id from the "id" intent extra, requests that
 * record's detail and leaves all rendering to WithdrawDetailCallback. The go-home button gets a
 * shared click listener.
 */
package com.milaren.asp.ui.user.vip;

import ui.base.BaseViewBindingActivity;

import com.milaren.asp.databinding.ActivityWithdrawDetailBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;

import kotlin.jvm.internal.Intrinsics;

import app.pay.WithdrawDetailCallback;


import app.user.MultiActionClickListener;

public final class WithdrawDetailActivity extends BaseViewBindingActivity<ActivityWithdrawDetailBinding> {
   public static final int REQUEST_CODE = 0;

   @Override
   public final void init() {
      ((ActivityWithdrawDetailBinding)this.getBinding()).tvGoHome.setOnClickListener(new MultiActionClickListener(this, 8));
      String idExtra = this.getIntent().getStringExtra("id");
      // A missing extra becomes an empty string instead of null, so the check below always passes
      // and the request is still sent.
      String id = idExtra != null ? idExtra : "";
      Intrinsics.checkNotNullParameter(id, "id");
      WithdrawDetailCallback callback = new WithdrawDetailCallback(this);
      RequestParams params = new RequestParams();
      params.put(id, "id");
      PhotoApi api = ApiClient.client;
      api.getPresentRecordDetail(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
   }
}
