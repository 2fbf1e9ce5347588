/*
 * Handles the save request for the withdrawal-account form: both outcomes clear the view model's
 * loadingState, an error shows the server message, and success shows a toast and navigates back
 * through goBack.
 */
package app.pay;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import app.screen.ToastUtil;

public final class SubmitResultCallback extends NetCallback<Object> {
    public final WithdrawAddAccountViewModel viewModel;

    public SubmitResultCallback(WithdrawAddAccountViewModel withdrawAddAccountViewModel) {
        this.viewModel = withdrawAddAccountViewModel;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String message, NetResponseBody<? extends Object> netResponseBody) {
        showMessage(message);
        this.viewModel.loadingState.setValue(Boolean.FALSE);
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(Object obj) {
        ToastUtil.show("保存成功");
        WithdrawAddAccountViewModel withdrawAddAccountViewModel = this.viewModel;
        // loadingState is cleared before goBack so the loading indicator is off when the form is
        // left.
        withdrawAddAccountViewModel.loadingState.setValue(Boolean.FALSE);
        withdrawAddAccountViewModel.goBack();
    }
}
