/*
 * Sets up the withdrawal-amount form on WithdrawalAccountViewModel. The only wiring here attaches
 * a DecimalInputWatcher to the amount field, and the watcher is given that same EditText so it can
 * act on the field it watches.
 */
package com.milaren.asp.ui.user.vip;

import android.widget.EditText;

import ui.base.ViewModelActivity;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityWithdrawApplyBinding;

import kotlin.jvm.internal.Intrinsics;

import app.pay.DecimalInputWatcher;
import app.pay.WithdrawalAccountViewModel;

public final class WithdrawalApplyActivity extends ViewModelActivity<WithdrawalAccountViewModel, ActivityWithdrawApplyBinding> {
   @Override
   public final int getLayoutId() {
      return R.layout.activity_withdraw_apply;
   }

   @Override
   public final void initViews2() {
      EditText edtApplyWithdrawal = ((ActivityWithdrawApplyBinding)this.getBinding()).edtApplyWithdrawal;
      Intrinsics.checkNotNullExpressionValue(edtApplyWithdrawal, "edtApplyWithdrawal");
      edtApplyWithdrawal.addTextChangedListener(new DecimalInputWatcher(edtApplyWithdrawal));
   }
}
