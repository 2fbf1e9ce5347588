/*
 * Handles the reply to a withdrawal request: on success it shows a short "操作成功" toast and asks the
 * view model to refresh, and on error it shows the server message through the inherited
 * showMessage.
 */
package app.pay;

import app.screen.ToastUtil;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

/**
 * @类名: WithdrawCallback
 */
public final class WithdrawCallback extends NetCallback<String> {

    public final WithdrawalAccountViewModel view;

    public WithdrawCallback(WithdrawalAccountViewModel _view){
        this.view = _view;
    }

    @Override
    public void onSuccess(String body) {
        String data = body;
        ToastUtil.show("操作成功");
        view.refresh();
    }

    @Override
    public void onError(String code, String msg, NetResponseBody<?> data) {
        showMessage(msg);
    }



}
