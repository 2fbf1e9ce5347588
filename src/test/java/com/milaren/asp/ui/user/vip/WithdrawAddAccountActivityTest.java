package com.milaren.asp.ui.user.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.ActivityWithdrawBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.pay.WithdrawAddAccountViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawAddAccountActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000002", "asp-test-2");
    }

    // The withdraw screen offers to add an account; the added account is saved to the stand-in and
    // listed on the withdraw screen when it comes back.
    @Test
    public void addedAccountIsListed() throws Exception {
        ActivityController<WithdrawActivity> withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup();
        ActivityWithdrawBinding binding = withdraw.get().getBinding();
        TestHost.waitFor(() -> binding.tvAddAccount.getVisibility() == View.VISIBLE);
        TestHost.shot("withdraw", withdraw.get().getWindow().getDecorView());
        TestHost.assertShown(binding.tvAddAccount);
        binding.tvAddAccount.performClick();
        Intent add = shadowOf(withdraw.get()).getNextStartedActivity();
        assertEquals(WithdrawAddAccountActivity.class.getName(), add.getComponent().getClassName());

        WithdrawAddAccountActivity activity = Robolectric.buildActivity(WithdrawAddAccountActivity.class, add).setup().get();
        TestHost.shot("withdraw_add_account", activity.getWindow().getDecorView());
        WithdrawAddAccountViewModel vm = activity.getViewModel();
        // The form's fields, under the view model's names (see WithdrawAddAccountViewModel.initData).
        vm.phone.setValue("张三");
        vm.holderName.setValue("110101199001011234");
        vm.remark.setValue("北京市");
        vm.bankCode.setValue("2020-01-01");
        vm.loading.setValue(true);
        vm.cardNo.setValue("6222 0000 1111 2345");
        vm.cardType.setValue("工商银行");
        vm.branch.setValue("13800000002");
        TestHost.assertShown(activity.getBinding().tvNext);
        activity.getBinding().tvNext.performClick();
        TestHost.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());

        withdraw.pause().resume();
        TestHost.waitFor(() -> binding.clBank.getVisibility() == View.VISIBLE);
        TestHost.assertShown(binding.tvBankName);
        assertEquals("工商银行", binding.tvBankName.getText().toString());
        assertTrue(binding.tvBankAccount.getText().toString().endsWith("2345"));
    }
}
