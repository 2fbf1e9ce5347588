package com.milaren.asp.ui.user.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCommissionActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000002", "asp-test-2");
    }

    // The totals come from the stand-in (the seeded commissions, nothing withdrawable); the rows
    // open the commission list, the withdrawal account and the withdrawal log.
    @Test
    public void showsTotalsAndOpensTheWithdrawalScreens() throws Exception {
        MyCommissionActivity activity = Robolectric.buildActivity(MyCommissionActivity.class).setup().get();
        TestHost.waitFor(() -> "20.50".contentEquals(activity.getBinding().tvTotalCommission.getText()));
        assertEquals("20.50", activity.getBinding().tvTotalCommission.getText().toString());
        assertEquals("0.00", activity.getBinding().tvTotalCanCommission.getText().toString());

        TestHost.shot("my_commission", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().tvTotalCommission);
        TestHost.assertShown(activity.getBinding().llList);
        TestHost.assertShown(activity.getBinding().llAccount);
        TestHost.assertShown(activity.getBinding().llLog);
        activity.getBinding().llList.performClick();
        assertEquals(WithdrawListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.getBinding().llAccount.performClick();
        assertEquals(WithdrawActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.getBinding().llLog.performClick();
        assertEquals(WithdrawLogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
