/*
 * Order confirmation for a membership card. init reads the card and member type from the intent,
 * fills the goods name and the list, paid and saved prices, and watches the promotion code field.
 * Each non-blank edit stores the code in promotionCode and sends memberType, the code, cardId and
 * memberTime to checkPromotionCode with an OrderCheckCallback for this activity. applyDiscount
 * shows a discount and the price minus it. showLoading, the base class hook, passes null to
 * ActivityNavigator.setResult and finishes.
 */
package com.milaren.asp.ui.user.vip;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.milaren.asp.databinding.ActivityOrderBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.Card;

import app.geo.Enums;

import java.math.BigDecimal;
import java.text.NumberFormat;

import app.pay.BasePayActivity;
import app.pay.VipClickListener;
import app.pay.OrderCheckCallback;

import kotlin.text.StringsKt;

import app.format2.ActivityUtil;

import navigation.ActivityNavigator;

/**
 * Order screen; originalPrice holds the amount to pay before a code, the sale price for items on
 * sale, and applyDiscount subtracts from it.
 */
public final class OrderActivity extends BasePayActivity<ActivityOrderBinding> {
    /**
     * The last value parsed in applyDiscount. It stays 0 until a discount is applied.
     */
    public double discount;
    /**
     * Set only when an item extra is present. Otherwise it stays 0, and applyDiscount then
     * subtracts from 0.
     */
    public double originalPrice;
    public boolean hasCoupon;

    @Override
    public final void init() {
        super.init();
        getBinding().etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // Trimming means input of only spaces sends no request. Any other change sends
                // one, so typing a code one letter at a time sends one check per letter.
                String code = StringsKt.trim(String.valueOf(editable)).toString();
                if (code.length() != 0) {
                    OrderActivity activity = OrderActivity.this;
                    activity.promotionCode = code;
                    String memberType = activity.memberType;
                    String memberTime = activity.memberTime;
                    String cardId = activity.cardId;
                    OrderCheckCallback callback = new OrderCheckCallback(activity);
                    PhotoApi api = ApiClient.client;
                    RequestParams params = Enums.buildParams(memberType, "memberType", code, "promotionCode");
                    // put takes the value first and the key second, the same value-key order
                    // buildParams uses above.
                    params.put(cardId, "cardId");
                    params.put(memberTime, "memberTime");
                    api.checkPromotionCode(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        getBinding().tvConfirm.setOnClickListener(new VipClickListener(this, 2));
        String memberTimeType = getIntent().getStringExtra("memberTimeType");
        // A missing memberTimeType becomes "", so memberType is never null when the code check
        // reads it.
        memberType = memberTimeType == null ? "" : memberTimeType;
        Card item = (Card) getIntent().getParcelableExtra("item");
        // Without an item, memberTime, cardId and the price texts are not set here, and
        // originalPrice stays 0.
        if (item != null) {
            memberTime = String.valueOf(item.getDays());
            cardId = item.getId();
            String memberTimeName = getIntent().getStringExtra("memberTimeName");
            String timeName = memberTimeName != null ? memberTimeName : "";
            getBinding().tvGoodsName
                    .setText("\u7231\u9970\u62cd" + timeName + "\u3010" + item.getName() + "\u3011");
            // A first-time buyer pays the first-buy price, which becomes originalPrice.
            // getOriginalPrice is shown as the total, and the difference is the saving. Example:
            // original "30" and first-buy 9.9 show 30, pay 9.9 and a saving of 20.1.
            if (item.getFirstBuyFlag()) {
                // Going through String.valueOf and parseDouble yields the double of the float's
                // printed form. For example 9.9f becomes 9.9 rather than 9.899999618530273.
                originalPrice = Double.parseDouble(String.valueOf(item.getMemberFirstBuyPrice()));
                getBinding().tvPrice
                        .setText("\u00a5" + NumberFormat.getInstance().format(Float.valueOf(item.getMemberFirstBuyPrice())));
                getBinding().tvTotalPrice
                        .setText("\u00a5"
                        + NumberFormat.getInstance().format(Float.valueOf(Float.parseFloat(item.getOriginalPrice()))));
                getBinding().tvRealPrice
                        .setText("\u5b9e\u4ed8\u6b3e: \u00a5"
                        + NumberFormat.getInstance().format(Float.valueOf(item.getMemberFirstBuyPrice())));
                getBinding().tvDiscountPrice
                        .setText("\u00a5" + NumberFormat.getInstance()
                        .format(Float.valueOf(Float.parseFloat(item.getOriginalPrice()) - item.getMemberFirstBuyPrice())));
            } else {
                // Otherwise the card's price is the amount to pay, and the saving is
                // getOriginalPrice minus that price, worked out in float.
                originalPrice = item.getPrice();
                getBinding().tvPrice.setText("\u00a5" + NumberFormat.getInstance().format(originalPrice));
                getBinding().tvTotalPrice
                        .setText("\u00a5"
                        + NumberFormat.getInstance().format(Float.valueOf(Float.parseFloat(item.getOriginalPrice()))));
                getBinding().tvDiscountPrice
                        .setText("\u00a5" + NumberFormat.getInstance()
                        .format(Float.valueOf(Float.parseFloat(item.getOriginalPrice()) - (float) originalPrice)));
                getBinding().tvRealPrice
                        .setText("\u5b9e\u4ed8\u6b3e: \u00a5" + NumberFormat.getInstance().format(originalPrice));
            }
        }
    }

    @Override
    public final void showLoading(String expireTime, boolean isMember) {
        // The expiry and member arguments are not used here: the screen just sets its result and
        // closes.
        ActivityNavigator.setResult(this, null);
        finish();
    }

    public final void applyDiscount(String price) {
        // price must parse as a number. A malformed string throws NumberFormatException before any
        // text changes.
        discount = Double.parseDouble(price);
        // The sign is dropped for display, so -5 and 5 both show as 5, while the subtraction below
        // uses the signed value.
        getBinding().tvDiscountPrice.setText("\u00a5" + Math.abs(discount));
        TextView tvRealPrice = getBinding().tvRealPrice;
        // new BigDecimal(double) keeps the exact binary value of originalPrice, while the string
        // price is exact. For example, 9.9 minus "2" gives
        // 7.9000000000000003552713678800500929355621337890625, which formatNumber turns into the
        // text shown.
        BigDecimal realPrice = new BigDecimal(originalPrice).subtract(new BigDecimal(price));
        tvRealPrice.setText("\u5b9e\u4ed8\u6b3e: \u00a5" + ActivityUtil.formatNumber(realPrice));
    }
}
