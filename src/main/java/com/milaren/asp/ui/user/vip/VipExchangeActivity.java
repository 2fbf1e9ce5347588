/*
 * Sets up the VIP exchange-code screen. The exchange button gets a shared click listener, and
 * typing in the code field clears any error that is showing. updateExchangeError is the one switch
 * between the error and normal states, changing both the error text and the info box background.
 */
package com.milaren.asp.ui.user.vip;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import ui.base.BaseViewBindingActivity;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityVipExchangeBinding;

import app.user.MultiActionClickListener;

public final class VipExchangeActivity extends BaseViewBindingActivity<ActivityVipExchangeBinding> {
   public static final int REQUEST_CODE = 0;

   /**
    * If valid is false, this shows the error text and the error background. If it is true, it
    * hides the text with INVISIBLE, which keeps its space so the layout does not shift, and
    * restores the normal background.
    */
   public static final void updateExchangeError(VipExchangeActivity activity, boolean valid) {
      if (!valid) {
         ((ActivityVipExchangeBinding)activity.getBinding()).tvExchangeError.setVisibility(View.VISIBLE);
         ((ActivityVipExchangeBinding)activity.getBinding()).llExchangeInfo.setBackgroundResource(R.drawable.bg_exchange_info_error);
      } else {
         ((ActivityVipExchangeBinding)activity.getBinding()).tvExchangeError.setVisibility(View.INVISIBLE);
         ((ActivityVipExchangeBinding)activity.getBinding()).llExchangeInfo.setBackgroundResource(R.drawable.bg_exchange_info_normal);
      }
   }

   @Override
   public final void init() {
      ((ActivityVipExchangeBinding)this.getBinding()).buExchangeCode.setOnClickListener(new MultiActionClickListener(this, 7));
      ((ActivityVipExchangeBinding)this.getBinding()).etExchangeCode.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This acts only while the error is visible, so ordinary typing does not reset the
            // state again on every keystroke.
            if (((ActivityVipExchangeBinding)VipExchangeActivity.this.getBinding()).tvExchangeError.getVisibility() == View.VISIBLE) {
               VipExchangeActivity activity = VipExchangeActivity.this;
               VipExchangeActivity.updateExchangeError(activity, true);
            }

         }
      });
   }
}
