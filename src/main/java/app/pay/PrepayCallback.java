/*
 * Handles the order-creation reply before a WeChat payment. When the reply lists at least one
 * payment, it requests the member payment for the order id and the first payment id, with
 * WxPayCallback receiving the result, and stores the reply's orderId on the activity. With no
 * payments it logs a lazy message and dismisses the loading dialog.
 */
package app.pay;

import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.WxOrderPay;

import java.util.Collection;

import logging.Logger2;
import app.geo.Enums;
import androidx.viewbinding.ViewBinding;

public final class PrepayCallback extends NetCallback<WxOrderPay> {
    public final BasePayActivity<ViewBinding> fragment;

    public PrepayCallback(BasePayActivity<ViewBinding> basePayActivity) {
        super(basePayActivity);
        this.fragment = basePayActivity;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String message, NetResponseBody<? extends Object> netResponseBody) {
        showMessage(message);
        this.fragment.getLoadingDialog().dismiss();
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(WxOrderPay wxOrderPay) {
        if (wxOrderPay != null) {
            boolean isEmpty = ((Collection) wxOrderPay.getPaymentDtos()).isEmpty();
            BasePayActivity<ViewBinding> basePayActivity = this.fragment;
            if (!isEmpty) {
                String orderId = wxOrderPay.getOrderDto().getId();
                // Only the first payment entry is used; any others in the list are ignored.
                String id = wxOrderPay.getPaymentDtos().get(0).getId();
                PhotoApi photoApi = ApiClient.client;
                WxPayCallback wxPayCallback = new WxPayCallback(basePayActivity);
                photoApi.payMember(RequestParams.buildSignedParams(Enums.buildParams(orderId, "orderId", id, "paymentId"), false, null, 3)).enqueue(wxPayCallback);
                // The request uses getOrderDto().getId() while the activity stores
                // getOrderDto().getOrderId(); these are separate fields of the reply.
                basePayActivity.orderId = wxOrderPay.getOrderDto().getOrderId();
                return;
            }
            Logger2.logLazy(MissingIdMessage.INSTANCE);
            basePayActivity.getLoadingDialog().dismiss();
        }
    }
}
