package com.milaren.asp.ui.user.vip;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.milaren.asp.TestHost;
import com.milaren.asp.response.FindWithdrawalAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawalApplyActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    // Opened with the saved account as the commission screen opens it: an amount with or without
    // a decimal point is sent, and refused by the stand-in (no balance).
    @Test
    public void amountIsCheckedHereAndAgainstTheBalance() throws Exception {
        FindWithdrawalAccount account = new Gson().fromJson(
                "{\"bankName\":\"工商银行\",\"bankAccount\":\"6222000011112345\",\"withdrawal\":\"0\"}", FindWithdrawalAccount.class);
        Intent intent = new Intent().setClassName("com.milaren.asp", WithdrawalApplyActivity.class.getName())
                .putExtra("FindWithdrawalAccount", account);
        WithdrawalApplyActivity activity = Robolectric.buildActivity(WithdrawalApplyActivity.class, intent).setup().get();
        TestHost.shot("withdrawal_apply", activity.getWindow().getDecorView());
        assertEquals("工商银行2345", activity.getViewModel().getMaskedAccountLiveData().getValue());
        ViewGroup root = (ViewGroup) activity.getBinding().getRoot();
        View next = root.getChildAt(root.getChildCount() - 1);
        TestHost.assertShown(activity.getBinding().edtApplyWithdrawal);
        TestHost.assertShown(next);

        activity.getBinding().edtApplyWithdrawal.setText("100");
        next.performClick();
        TestHost.waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());

        activity.getBinding().edtApplyWithdrawal.setText("100.00");
        next.performClick();
        TestHost.waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
    }
}
