/*
 * Builds the add-withdrawal-account form on top of WithdrawAddAccountViewModel. An "item" extra
 * turns the title into "modify withdrawal account" and the next button into "save". The method
 * wires click handlers for the start and end time fields and a focus listener on the bank account
 * field. It also connects the view model's loading LiveData to the end-time field through
 * EndTimeObserver and EndTimeToggle, with this activity as lifecycle owner.
 */
package com.milaren.asp.ui.user.vip;

import app.photo.adjust.ClickHandler;

import ui.base.ViewModelActivity;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityWithdrawAddAccountBinding;

import app.pay.CardNoFocusListener;
import app.pay.WithdrawAddAccountViewModel;

import app.toolbar.ToolBar;

import app.user.SettingsClickListener;

public final class WithdrawAddAccountActivity extends ViewModelActivity<WithdrawAddAccountViewModel, ActivityWithdrawAddAccountBinding> {
   public static final int REQUEST_CODE = 0;

   @Override
   public final int getLayoutId() {
      return R.layout.activity_withdraw_add_account;
   }

   @Override
   public final void initViews2() {
      // an existing account was passed in, so the screen edits it
      if (this.getIntent().getSerializableExtra("item") != null) {
         // The toolbar may be null, and then only the button text changes.
         ToolBar toolBar = this.getOverlay();
         if (toolBar != null) {
            toolBar.setTitle("修改提现账号");
         }

         ((ActivityWithdrawAddAccountBinding)this.getBinding()).tvNext.setText("保存");
      }

      ((ActivityWithdrawAddAccountBinding)this.getBinding()).tvStartTime.setOnClickListener(new SettingsClickListener(this, 8));
      ((ActivityWithdrawAddAccountBinding)this.getBinding()).tvEndTime.setOnClickListener(new ClickHandler(26, this));
      ((ActivityWithdrawAddAccountBinding)this.getBinding()).edtBankAccount.setOnFocusChangeListener(new CardNoFocusListener(this));
      ((WithdrawAddAccountViewModel)this.getViewModel()).loading.observe(this, new EndTimeObserver(new EndTimeToggle(this)));
   }
}
