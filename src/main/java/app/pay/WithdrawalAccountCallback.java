/*
 * Decides where the commission screen goes after fetching the withdrawal account: a complete
 * account opens WithdrawalApplyActivity with the account attached, anything else opens
 * WithdrawAddAccountActivity. Errors show the message and navigate nowhere.
 */
package app.pay;

import android.content.Intent;
import android.text.TextUtils;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.FindWithdrawalAccount;
import com.milaren.asp.ui.user.vip.MyCommissionActivity;
import com.milaren.asp.ui.user.vip.WithdrawAddAccountActivity;
import com.milaren.asp.ui.user.vip.WithdrawalApplyActivity;

public final class WithdrawalAccountCallback extends NetCallback<FindWithdrawalAccount> {
    public final MyCommissionActivity activity;

    public WithdrawalAccountCallback(MyCommissionActivity myCommissionActivity) {
        this.activity = myCommissionActivity;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String message, NetResponseBody<? extends Object> netResponseBody) {
        showMessage(message);
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(FindWithdrawalAccount findWithdrawalAccount) {
        // A null reply opens neither screen.
        if (findWithdrawalAccount != null) {
            MyCommissionActivity myCommissionActivity = this.activity;
            boolean bankInfoMissing = true;
            // bankInfoMissing turns false only when both the account number and the bank name are
            // non-empty.
            if (!TextUtils.isEmpty(findWithdrawalAccount.getBankAccount())) {
                if (!TextUtils.isEmpty(findWithdrawalAccount.getBankName())) {
                    bankInfoMissing = false;
                }
                // The account number also needs at least five characters; a four-character account
                // falls through to WithdrawAddAccountActivity.
                if (!bankInfoMissing && findWithdrawalAccount.getBankAccount().length() >= 5) {
                    Intent intent = new Intent(myCommissionActivity.getContext(), (Class<?>) WithdrawalApplyActivity.class);
                    intent.putExtra("FindWithdrawalAccount", findWithdrawalAccount);
                    myCommissionActivity.startActivity(intent);
                    return;
                }
            }
            // Reached with an empty account number or bank name, or an account shorter than five
            // characters; no extra is passed.
            myCommissionActivity.startActivity(new Intent(myCommissionActivity.getContext(), (Class<?>) WithdrawAddAccountActivity.class));
        }
    }
}
