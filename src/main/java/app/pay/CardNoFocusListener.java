/*
 * When the watched view loses focus, reads the card number from WithdrawAddAccountViewModel,
 * strips its whitespace and sends it to the card-BIN endpoint of ApiClient.client. The answer
 * arrives asynchronously in BankInfoCallback, which fills cardType with the bank name. Gaining
 * focus, or an empty or unset card number, sends nothing.
 */
package app.pay;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.user.vip.WithdrawAddAccountActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class CardNoFocusListener implements View.OnFocusChangeListener {
    public final WithdrawAddAccountActivity activity;

    public CardNoFocusListener(WithdrawAddAccountActivity withdrawAddAccountActivity) {
        this.activity = withdrawAddAccountActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        WithdrawAddAccountActivity withdrawAddAccountActivity = this.activity;
        // Throws NullPointerException if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(withdrawAddAccountActivity, "this$0");
        if (!hasFocus) {
            WithdrawAddAccountViewModel withdrawAddAccountViewModel = (WithdrawAddAccountViewModel) withdrawAddAccountActivity.getViewModel();
            LiveData<String> cardNo = withdrawAddAccountViewModel.cardNo;
            CharSequence value = cardNo.getValue();
            // Null and "" both skip the request, so an empty card number never triggers a lookup.
            if (!(value == null || value.length() == 0)) {
                String valueOf = String.valueOf(cardNo.getValue());
                // \s matches any whitespace, so a grouped entry such as "1234 5678" is sent as
                // "12345678".
                Pattern compile = Pattern.compile("\\s");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                Matcher matcher = compile.matcher(valueOf);
                String replaceAll = matcher.replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                BankInfoCallback bankInfoCallback = new BankInfoCallback(withdrawAddAccountViewModel);
                PhotoApi photoApi = ApiClient.client;
                RequestParams requestParams = new RequestParams();
                requestParams.put(replaceAll, "cardNo");
                // The callback holds the view model, not the activity, so the result lands in
                // cardType.
                photoApi.getBankCardBin(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(bankInfoCallback);
            }
        }
    }
}
