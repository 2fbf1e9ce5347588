package app.dialog;

import com.easy.core.AppConfig;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.NativePay;
import com.milaren.asp.response.WxPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ui.loading.LoadingDialog;
import json.JsonUtil;

/**
 * Hands the payment parameters of a ResultDialog order to the payment app, then lets the dialog
 * query the result when it resumes.
 */
public final class PayStatusCallback extends NetCallback<WxPay> {
    public final ResultDialog fragment;

    public PayStatusCallback(ResultDialog fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void onError(String code, String message, NetResponseBody<? extends Object> responseBody) {
        showMessage(message);
        LoadingDialog loadingDialog = this.fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(WxPay wxPay) {
        NativePay nativePay = (NativePay) JsonUtil.fromJson(NativePay.class, wxPay != null ? wxPay.getApp() : null);
        String appId = nativePay != null ? nativePay.getAppid() : null;
        IWXAPI api = WXAPIFactory.createWXAPI(AppConfig.Instance.getContext(), appId);
        api.registerApp(appId);
        PayReq payReq = new PayReq();
        payReq.appId = appId;
        payReq.partnerId = nativePay != null ? nativePay.getPartnerid() : null;
        payReq.prepayId = nativePay != null ? nativePay.getPrepayid() : null;
        payReq.packageValue = nativePay != null ? nativePay.getPackageName() : null;
        payReq.nonceStr = nativePay != null ? nativePay.getNoncestr() : null;
        payReq.timeStamp = nativePay != null ? nativePay.getTimestamp() : null;
        payReq.sign = nativePay != null ? nativePay.getSign() : null;
        api.sendReq(payReq);
        this.fragment.needsInquiry = true;
        LoadingDialog loadingDialog = this.fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
