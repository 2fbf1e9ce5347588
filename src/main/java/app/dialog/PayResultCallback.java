/*
 * Handles the response of a payment-order request for ResultDialog. On error it shows the message
 * and hides the dialog's loading indicator. On success it parses the JSON text from WxPay.getApp
 * into NativePay, creates and registers an IWXAPI for that app id, copies the order fields into a
 * PayReq and sends it. It then flags the dialog as paid and hides the loading indicator.
 */
package app.dialog;

import app.ui.loading.LoadingDialog;

import com.easy.core.AppConfig;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.NativePay;
import com.milaren.asp.response.WxPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import json.JsonUtil;
import kotlin.Unit;

public final class PayResultCallback extends NetCallback<WxPay> {
    public final ResultDialog dialog;
    public PayResultCallback(ResultDialog resultDialog) {
        super(resultDialog);
        this.dialog = resultDialog;
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody raw) {
        this.showMessage(msg);
        LoadingDialog loadingDialog = this.dialog.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onSuccess(WxPay obj) {
        WxPay wxPay = (WxPay) obj;
        String app;
        // A null response hands a null app string to fromJson.
        if (wxPay != null) {
            app = wxPay.getApp();
        } else {
            app = null;
        }

        NativePay pay = (NativePay) JsonUtil.fromJson(NativePay.class, app);
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        IWXAPI api = WXAPIFactory.createWXAPI(AppConfig.Instance.getContext(),
                pay != null ? pay.getAppid() : null);
        api.registerApp(pay != null ? pay.getAppid() : null);
        PayReq req = new PayReq();
        // Every field is null-guarded on pay, so a null pay still sends a PayReq whose fields are
        // all null.
        req.appId = pay != null ? pay.getAppid() : null;
        req.partnerId = pay != null ? pay.getPartnerid() : null;
        req.prepayId = pay != null ? pay.getPrepayid() : null;
        req.packageValue = pay != null ? pay.getPackageName() : null;
        req.nonceStr = pay != null ? pay.getNoncestr() : null;
        req.timeStamp = pay != null ? pay.getTimestamp() : null;
        req.sign = pay != null ? pay.getSign() : null;
        api.sendReq(req);
        // Set as soon as the request is handed off, not when a payment result arrives.
        this.dialog.hasPaied = true;
        LoadingDialog loadingDialog = this.dialog.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }
}
