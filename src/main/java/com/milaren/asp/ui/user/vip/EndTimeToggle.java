/*
 * Switches the end-time field of WithdrawAddAccountActivity from a Boolean that the screen's view
 * model posts to its loading LiveData. True empties and disables the field, and false enables it
 * again while keeping its current text.
 */
package com.milaren.asp.ui.user.vip;

import com.milaren.asp.databinding.ActivityWithdrawAddAccountBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EndTimeToggle extends Lambda implements Function1 {
   public final WithdrawAddAccountActivity activity;

   public EndTimeToggle(WithdrawAddAccountActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Boolean cleared = (Boolean)value;
      // A null value fails this check and throws, so the observed LiveData may only carry true or
      // false.
      Intrinsics.checkNotNull(cleared);
      if (cleared) {
         ((ActivityWithdrawAddAccountBinding)this.activity.getBinding()).tvEndTime.setText((CharSequence)"");
         ((ActivityWithdrawAddAccountBinding)this.activity.getBinding()).tvEndTime.setEnabled(false);
      } else {
         ((ActivityWithdrawAddAccountBinding)this.activity.getBinding()).tvEndTime.setEnabled(true);
      }

      return Unit.INSTANCE;
   }
}
