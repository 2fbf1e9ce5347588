package com.milaren.asp.ui.user.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.milaren.asp.TestHost;
import com.milaren.asp.response.Card;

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
public class JoinVipActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    // The member cards come from the stand-in; buying the preselected (hot) card opens the order,
    // and paying there finds no WeChat, so no order is placed and nothing is paid.
    @Test
    public void unpaidPurchaseStaysUnpaid() throws Exception {
        JoinVipActivity join = Robolectric.buildActivity(JoinVipActivity.class).setup().get();
        TestHost.shot("join_vip", join.getWindow().getDecorView());
        TestHost.waitFor(() -> join.getBinding().rcList.getAdapter() != null && join.getBinding().rcList.getAdapter().getItemCount() == 2);
        assertEquals("黄金会员", join.getBinding().tvVipName.getText().toString());

        TestHost.assertShown(join.getBinding().tvUpVip);
        join.getBinding().tvUpVip.performClick();
        Intent order = shadowOf(join).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("c1", ((Card) order.getParcelableExtra("item")).getId());

        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, order).setup().get();
        TestHost.shot("order", activity.getWindow().getDecorView());
        assertEquals("实付款: ¥18", activity.getBinding().tvRealPrice.getText().toString());
        TestHost.assertShown(activity.getBinding().tvConfirm);
        activity.getBinding().tvConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.orderId);
        assertFalse(activity.isFinishing());
    }
}
