/*
 * Shows the saved withdrawal account on WithdrawActivity: the reply is stored in withdrawInfo, and
 * when it holds a usable bank name and account the masked card view appears; otherwise the
 * add-account prompt does. Errors only show the message.
 */
package app.pay;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.milaren.asp.databinding.ActivityWithdrawBinding;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.FindWithdrawalAccount;
import com.milaren.asp.ui.user.vip.WithdrawActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawCardCallback extends NetCallback<FindWithdrawalAccount> {
    public final WithdrawActivity activity;

    public WithdrawCardCallback(WithdrawActivity withdrawActivity) {
        super(withdrawActivity);
        this.activity = withdrawActivity;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String message, NetResponseBody<? extends Object> netResponseBody) {
        // Nothing else changes on error; withdrawInfo and both views keep their current state.
        showMessage(message);
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(FindWithdrawalAccount findWithdrawalAccount) {
        WithdrawActivity withdrawActivity = this.activity;
        // Stored before the null check, so a null reply also clears any earlier withdrawInfo.
        withdrawActivity.withdrawInfo = findWithdrawalAccount;
        // A null reply leaves both views as they were.
        if (findWithdrawalAccount != null) {
            // A null account counts as empty too, which keeps the substring below from running on
            // null or on fewer than four characters.
            boolean isEmpty = TextUtils.isEmpty(findWithdrawalAccount.getBankName())
                    || findWithdrawalAccount.getBankAccount() == null
                    || findWithdrawalAccount.getBankAccount().length() < 4;
            // view holds whichever element must be hidden, so the single setVisibility(GONE) below
            // covers both branches.
            View view;
            // An empty bank name, or an account number shorter than four characters, shows the
            // add-account prompt and hides the bank card view.
            // Otherwise it is the other way round.
            if (isEmpty) {
                ((ActivityWithdrawBinding) withdrawActivity.getBinding()).tvAddAccount.setVisibility(View.VISIBLE);
                view = ((ActivityWithdrawBinding) withdrawActivity.getBinding()).clBank;
            } else {
                TextView textView = ((ActivityWithdrawBinding) withdrawActivity.getBinding()).tvBankAccount;
                // Only the last four characters are shown, so "12345678" displays as the mask
                // followed by "5678". A shorter account shows the add-account prompt instead.
                String substring = findWithdrawalAccount.getBankAccount().substring(findWithdrawalAccount.getBankAccount().length() - 4, findWithdrawalAccount.getBankAccount().length());
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                textView.setText("****     ****        ****        ".concat(substring));
                ((ActivityWithdrawBinding) withdrawActivity.getBinding()).tvBankName.setText(findWithdrawalAccount.getBankName());
                ((ActivityWithdrawBinding) withdrawActivity.getBinding()).clBank.setVisibility(View.VISIBLE);
                view = ((ActivityWithdrawBinding) withdrawActivity.getBinding()).tvAddAccount;
            }
            // One of the two views ends up hidden and the other visible.
            view.setVisibility(View.GONE);
        }
    }
}
