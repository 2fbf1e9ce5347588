package com.milaren.asp.ui.user.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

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
public class MyVipActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000002", "asp-test-2");
    }

    // The member page shows the stand-in's membership (none, nothing to withdraw) and offers to
    // buy one, which opens the VIP page.
    @Test
    public void plainUserIsOfferedMembership() throws Exception {
        Intent intent = new Intent().setClassName("com.milaren.asp", MyVipActivity.class.getName()).putExtra("type", 1);
        MyVipActivity activity = Robolectric.buildActivity(MyVipActivity.class, intent).setup().get();
        TestHost.waitFor(() -> "测试用户二".contentEquals(activity.getBinding().tvName.getText()));
        assertEquals("0.00元", activity.getBinding().tvTotalCommission.getText().toString());
        assertEquals(View.VISIBLE, activity.getBinding().tvPay.getVisibility());

        TestHost.shot("my_vip", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().tvName);
        TestHost.assertShown(activity.getBinding().tvTotalCommission);
        TestHost.assertShown(activity.getBinding().tvPay);
        activity.getBinding().tvPay.performClick();
        assertEquals(JoinVipActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
