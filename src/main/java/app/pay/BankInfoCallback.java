/*
 * Receives the card-BIN lookup started by CardNoFocusListener and writes the returned bank name
 * into the view model's cardType field.
 */
package app.pay;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.BankCardBin;

public final class BankInfoCallback extends NetCallback<BankCardBin> {
    public final WithdrawAddAccountViewModel viewModel;

    public BankInfoCallback(WithdrawAddAccountViewModel withdrawAddAccountViewModel) {
        this.viewModel = withdrawAddAccountViewModel;
    }

    /**
     * Errors are dropped silently, so a failed lookup keeps whatever cardType already holds.
     */
    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String message, NetResponseBody<? extends Object> netResponseBody) {
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(BankCardBin bankCardBin) {
        // A null body likewise leaves cardType unchanged.
        if (bankCardBin != null) {
            this.viewModel.cardType.setValue(bankCardBin.getBankName());
        }
    }
}
