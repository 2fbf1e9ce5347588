/*
 * Writes the date chosen in a date picker into WithdrawAddAccountViewModel.bankCode as a
 * yyyy-MM-dd string; initData of that view model fills the same field from the account's identity
 * begin date.
 */
package app.pay;

import androidx.lifecycle.MutableLiveData;

import com.milaren.asp.ui.user.vip.WithdrawAddAccountActivity;

import app.date.DateSelectListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickListener implements DateSelectListener {
    public final WithdrawAddAccountActivity activity;

    public DatePickListener(WithdrawAddAccountActivity withdrawAddAccountActivity) {
        this.activity = withdrawAddAccountActivity;
    }

    @Override // app.date.DateSelectListener
    public final void onDateSelected(Date date) {
        WithdrawAddAccountActivity withdrawAddAccountActivity = this.activity;
        Intrinsics.checkNotNullParameter(withdrawAddAccountActivity, "this$0");
        MutableLiveData<String> bankCode = ((WithdrawAddAccountViewModel) withdrawAddAccountActivity.getViewModel()).bankCode;
        // A null date throws NullPointerException here, before bankCode is touched.
        Intrinsics.checkNotNull(date);
        // SimpleDateFormat uses the device's default time zone, so the text is the local calendar
        // day of the chosen instant.
        bankCode.setValue(new SimpleDateFormat("yyyy-MM-dd").format(date));
    }
}
