/*
 * Handles the reply to a VIP redemption-code exchange on VipExchangeActivity. An error shows the
 * server message in the error label and calls updateExchangeError; success shows a toast,
 * refreshes the cached authority through FindAuthorityRepository and closes the activity.
 */
package app.pay;

import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.databinding.ActivityVipExchangeBinding;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.user.vip.VipExchangeActivity;

import app.authority.FindAuthorityRepository;
import app.screen.ToastUtil;

public final class ExchangeCallback extends NetCallback<EncodeResponseBody> {
    public final VipExchangeActivity activity;

    public ExchangeCallback(VipExchangeActivity vipExchangeActivity) {
        this.activity = vipExchangeActivity;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String message, NetResponseBody<? extends Object> netResponseBody) {
        VipExchangeActivity vipExchangeActivity = this.activity;
        // A null message keeps whatever text the error label already has. false is passed to
        // updateExchangeError in either case.
        if (message != null) {
            ((ActivityVipExchangeBinding) vipExchangeActivity.getBinding()).tvExchangeError.setText(message);
        }
        VipExchangeActivity.updateExchangeError(vipExchangeActivity, false);
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(EncodeResponseBody encodeResponseBody) {
        VipExchangeActivity vipExchangeActivity = this.activity;
        // The toast text tells the user the code was correct and the exchange succeeded.
        ToastUtil.show("兑换码正确，兑换成功");
        FindAuthorityRepository findAuthorityRepository = FindAuthorityRepository.INSTANCE;
        findAuthorityRepository.getClass();
        // Refreshing authority here lets the cached permissions follow the redeemed membership;
        // the activity finishes only after the refresh has been started.
        FindAuthorityRepository.refreshAuthority();
        vipExchangeActivity.finish();
    }
}
