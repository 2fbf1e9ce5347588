/*
 * Network callback for a membership order request that turns the returned order into a payment
 * call. On success with at least one payment entry, it takes the order's id and the first
 * payment's id. It sends a signed payMember request whose reply goes to PayResultCallback, and
 * records the order number on the ResultDialog. An empty payment list or a request error ends the
 * flow by dismissing the dialog's loading indicator.
 */
package app.dialog;

import app.ui.loading.LoadingDialog;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.WxOrderPay;
import com.milaren.asp.response.WxPaymentDto;
import logging.Logger2;
import app.geo.Enums;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentResponseHandler extends NetCallback<WxOrderPay> {
    public final ResultDialog fragment;

    public PaymentResponseHandler(ResultDialog fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(WxOrderPay o) {
        WxOrderPay wxOrderPay = (WxOrderPay) o;
        // A null body does nothing here, so the loading dialog stays as it is.
        if (wxOrderPay != null) {
            if (!wxOrderPay.getPaymentDtos().isEmpty()) {
                String orderId = wxOrderPay.getOrderDto().getId();
                // Only the first payment entry is used; any further entries are ignored.
                String paymentId = ((WxPaymentDto) wxOrderPay.getPaymentDtos().get(0)).getId();
                PayResultCallback callback = new PayResultCallback(this.fragment);
                Intrinsics.checkNotNullParameter(orderId, "orderId");
                Intrinsics.checkNotNullParameter(paymentId, "paymentId");
                ApiClient.client.payMember(RequestParams.buildSignedParams(Enums.buildParams(orderId, "orderId", paymentId, "paymentId"), false, null, 3))
                        .enqueue(callback);
                // ResultDialog.orderId keeps getOrderId, not the getId value sent in the request,
                // and it is set only after the request has been queued.
                String orderNo = wxOrderPay.getOrderDto().getOrderId();
                Intrinsics.checkNotNullParameter(orderNo, "<set-?>");
                this.fragment.orderId = orderNo;
            } else {
                Logger2.logLazy(MissingIdMessage.INSTANCE);
                LoadingDialog loadingDialog = this.fragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onError(String errorCode, String message, NetResponseBody responseBody) {
        // showMessage comes from NetCallback and receives the server message; errorCode and
        // responseBody are not read.
        showMessage(message);
        LoadingDialog loadingDialog = this.fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
