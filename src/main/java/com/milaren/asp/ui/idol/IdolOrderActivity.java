/*
 * Fills an order confirmation screen for one Card. init reads the "memberTimeType", "item" and
 * "memberTimeName" intent extras. It stores the card's type and id in the inherited goodsType and
 * gid fields, and writes the name, price, original price, discount and amount due. showLoading
 * requests the user profile and hands the result to a PointsCallback built from NoOpCallback and
 * an IdolOrderFinishCallback.
 */
package com.milaren.asp.ui.idol;

import com.milaren.asp.bean.Card;
import com.milaren.asp.databinding.ActivityOrderBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;

import java.text.NumberFormat;

import kotlin.jvm.internal.Intrinsics;

import app.pay.BasePayActivity;

import app.idol.IdolOrderFinishCallback;
import app.idol.NoOpCallback;

import logging.Logger2;

import app.authority.PointsCallback;

import app.click2.ClickDispatcher;

public final class IdolOrderActivity extends BasePayActivity<ActivityOrderBinding> {
    /**
     * The card's price. It is shown as the price and the amount due, and subtracted from the
     * original price for the discount.
     */
    public double price;

    @Override
    public final void init() {
        super.init();
        this.showContract = false;
        getBinding().tvConfirm.setOnClickListener(new ClickDispatcher(27, this));
        String stringExtra = getIntent().getStringExtra("memberTimeType");
        // A missing extra becomes an empty string, so memberTimeType is never null.
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.memberTimeType = stringExtra;
        Card card = (Card) getIntent().getParcelableExtra("item");
        // Without a card extra, the goods fields and price texts keep whatever they held before.
        if (card != null) {
            String type = card.getType().toString();
            Intrinsics.checkNotNullParameter(type, "<set-?>");
            this.goodsType = type;
            String id = card.getId().toString();
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.gid = id;
            String stringExtra2 = getIntent().getStringExtra("memberTimeName");
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }
            getBinding().tvGoodsName.setText("爱饰拍" + stringExtra2 + "【" + card.getName() + "】");
            this.price = card.getPrice();
            getBinding().tvPrice.setText("¥" + NumberFormat.getInstance().format(this.price));
            getBinding().tvTotalPrice.setText("¥" + NumberFormat.getInstance().format(Float.valueOf((float) card.getOriginalPrice())));
            // The discount is computed in float. For example, an original price of 30 and a price
            // of 19.9 give about 10.099999, which NumberFormat's default of at most three fraction
            // digits shows as 10.1.
            getBinding().tvDiscountPrice.setText("¥" + NumberFormat.getInstance().format(Float.valueOf(((float) card.getOriginalPrice()) - ((float) this.price))));
            getBinding().tvRealPrice.setText("实付款: ¥" + NumberFormat.getInstance().format(this.price));
        }
    }

    @Override
    public final void showLoading(String expireTime, boolean z) {
        Intrinsics.checkNotNullParameter(expireTime, "expireTime");
        IdolOrderFinishCallback finishCallback = new IdolOrderFinishCallback(this);
        NoOpCallback noOpCallback = NoOpCallback.INSTANCE;
        Logger2.d("加载 积分总额  ", "UsePermissions");
        PointsCallback pointsCallback = new PointsCallback(noOpCallback, finishCallback);
        PhotoApi photoClient = ApiClient.client;
        RequestParams requestParams = new RequestParams();
        requestParams.put("", "appLocale");
        photoClient.getUserProfile(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(pointsCallback);
    }
}
