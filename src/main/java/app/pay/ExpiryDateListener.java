/*
 * Writes the date chosen in a date picker into WithdrawAddAccountViewModel.bankName as a
 * yyyy-MM-dd string, the field that initData fills from the account's identity end date.
 */
package app.pay;

import androidx.lifecycle.MutableLiveData;

import com.milaren.asp.ui.user.vip.WithdrawAddAccountActivity;

import app.date.DateSelectListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiryDateListener implements DateSelectListener {
    public final WithdrawAddAccountActivity activity;

    public ExpiryDateListener(WithdrawAddAccountActivity withdrawAddAccountActivity) {
        this.activity = withdrawAddAccountActivity;
    }

    @Override // app.date.DateSelectListener
    public final void onDateSelected(Date date) {
        WithdrawAddAccountActivity withdrawAddAccountActivity = this.activity;
        Intrinsics.checkNotNullParameter(withdrawAddAccountActivity, "this$0");
        MutableLiveData<String> bankName = ((WithdrawAddAccountViewModel) withdrawAddAccountActivity.getViewModel()).bankName;
        // A null date throws NullPointerException before bankName changes.
        Intrinsics.checkNotNull(date);
        // The pattern gives a four-digit year and zero-padded month and day in the default time
        // zone, the same format DatePickListener writes to bankCode.
        bankName.setValue(new SimpleDateFormat("yyyy-MM-dd").format(date));
    }
}
