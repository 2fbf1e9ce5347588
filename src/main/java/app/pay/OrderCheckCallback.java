/*
 * Handles the promo-code check for OrderActivity: hasCoupon records whether a code validated, and
 * applyDiscount receives the reduce price to show. VipClickListener reads hasCoupon before paying.
 */
package app.pay;

import com.milaren.asp.bean.OrderInfo;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.user.vip.OrderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrderCheckCallback extends NetCallback<OrderInfo> {
    public final OrderActivity activity;

    public OrderCheckCallback(OrderActivity orderActivity) {
        super(orderActivity);
        this.activity = orderActivity;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String message, NetResponseBody<? extends Object> netResponseBody) {
        OrderActivity orderActivity = this.activity;
        // A failed check clears the coupon and applies "0.0", so no discount remains from an
        // earlier valid code.
        orderActivity.hasCoupon = false;
        orderActivity.applyDiscount("0.0");
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(OrderInfo orderInfo) {
        OrderActivity orderActivity = this.activity;
        // hasCoupon is reset first, so only the branch below can set it.
        orderActivity.hasCoupon = false;
        boolean priceEmpty = false;
        if (orderInfo != null) {
            String reducePrice = orderInfo.getReducePrice();
            // Only an empty, non-null reduce price counts as no discount; for example "5.00" sets
            // hasCoupon and passes "5.00" to applyDiscount.
            if (reducePrice != null && reducePrice.length() == 0) {
                priceEmpty = true;
            }
        }
        if (!priceEmpty) {
            orderActivity.hasCoupon = true;
            Intrinsics.checkNotNull(orderInfo);
            orderActivity.applyDiscount(orderInfo.getReducePrice());
        }
    }
}
