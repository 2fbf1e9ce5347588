/*
 * Fills the order confirmation screen on top of BasePayActivity from intent extras: the goods
 * name, the card id and the price texts. showLoading is overridden so that, instead of showing
 * anything, it sets an activity result whose "type" is 1 through ActivityNavigator.
 */
package com.milaren.asp.ui.idol;

import android.os.Bundle;
import android.view.View;

import app.ui.click.ClickDispatcher;

import com.milaren.asp.databinding.ActivityOrderBinding;

import dialog.ClickHandler;

import navigation.ActivityNavigator;

import app.pay.BasePayActivity;

public final class UnLockOrderActivity extends BasePayActivity<ActivityOrderBinding> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void init() {
        super.init();
        // The confirm button and the integral link (below) send their clicks to dispatch objects
        // built with this activity.
        getBinding().tvConfirm.setOnClickListener(new ClickHandler(26, this));
        getBinding().llIntegral.setVisibility(View.VISIBLE);
        // This default name stays only when the intent carries no "TITLE" extra.
        getBinding().tvGoodsName.setText("图片编辑");
        String title = getIntent().getStringExtra("TITLE");
        if (title != null) getBinding().tvGoodsName.setText(title);
        String id = getIntent().getStringExtra("id");
        // The inherited cardId keeps its earlier value when the "id" extra is missing.
        if (id != null) cardId = id;
        String total_price = getIntent().getStringExtra("total_price");
        if (total_price != null) {
            // The price string is shown as given with a ¥ prefix, so "12.5" becomes "¥12.5".
            getBinding().tvPrice.setText("¥" + total_price);
            // Fails with NumberFormatException on a malformed price
            Double.parseDouble(total_price);
            getBinding().tvRealPrice.setText(total_price);
            getBinding().tvTotalPrice.setText(total_price);
            // This labelled text is what tvRealPrice finally shows, for example "实付款: ¥12.5".
            getBinding().tvRealPrice.setText("实付款: ¥" + total_price);
        }
        getBinding().tvGoIntegral.setOnClickListener(new ClickDispatcher(28, this));
    }


    /**
     * Both parameters are ignored. The activity is not finished here, so it stays open with the
     * type 1 result set.
     */
    @Override
    public final void showLoading(String expireTime, boolean showMsg) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        ActivityNavigator.setResult(this, bundle);
    }
}
