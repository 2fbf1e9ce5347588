/*
 * Turns the server's payment reply into a WeChat Open SDK payment request. The app field of WxPay
 * is parsed as JSON into NativePay, whose appid registers an IWXAPI and whose fields fill a PayReq
 * sent to WeChat; the activity is then marked as waiting for the result and its loading dialog is
 * dismissed. Errors show the message and dismiss the dialog.
 */
package app.pay;

import com.easy.core.AppConfig;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.NativePay;
import com.milaren.asp.response.WxPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import json.JsonUtil;
import androidx.viewbinding.ViewBinding;

public final class WxPayCallback extends NetCallback<WxPay> {
    public final BasePayActivity<ViewBinding> fragment;

    public WxPayCallback(BasePayActivity<ViewBinding> basePayActivity) {
        super(basePayActivity);
        this.fragment = basePayActivity;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String message, NetResponseBody<? extends Object> netResponseBody) {
        showMessage(message);
        this.fragment.getLoadingDialog().dismiss();
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(WxPay wxPay) {
        String app;
        // A null wxPay passes null to JsonUtil.fromJson; each later field access guards against a
        // null NativePay.
        NativePay nativePay = (NativePay) JsonUtil.fromJson(NativePay.class, wxPay != null ? wxPay.getApp() : null);
        // Creates the AppConfig singleton lazily under a class lock, re-checking inside the lock
        // so a thread that waited does not create a second one.
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(AppConfig.Instance.getContext(), nativePay != null ? nativePay.getAppid() : null);
        // The SDK is registered with the same appid the request carries.
        createWXAPI.registerApp(nativePay != null ? nativePay.getAppid() : null);
        PayReq payReq = new PayReq();
        payReq.appId = nativePay != null ? nativePay.getAppid() : null;
        payReq.partnerId = nativePay != null ? nativePay.getPartnerid() : null;
        payReq.prepayId = nativePay != null ? nativePay.getPrepayid() : null;
        payReq.packageValue = nativePay != null ? nativePay.getPackageName() : null;
        payReq.nonceStr = nativePay != null ? nativePay.getNoncestr() : null;
        payReq.timeStamp = nativePay != null ? nativePay.getTimestamp() : null;
        // When NativePay is null every PayReq field, sign included, stays null.
        if (nativePay != null) {
            app = nativePay.getSign();
        } else {
            app = null;
        }
        payReq.sign = app;
        createWXAPI.sendReq(payReq);
        BasePayActivity<ViewBinding> basePayActivity = this.fragment;
        // waitingPayResult is set after sendReq hands the request to WeChat, and the loading
        // dialog closes at the same point.
        basePayActivity.waitingPayResult = true;
        basePayActivity.getLoadingDialog().dismiss();
    }
}
