package com.milaren.asp.ui.idol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.milaren.asp.TestHost;
import com.milaren.asp.bean.Card;
import com.milaren.asp.dialog.IdoTemPointsDetailDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdolScreensTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    // The points packages come from the stand-in and the balance is none; the chosen package,
    // confirmed, opens its order, and paying there finds no WeChat: nothing is paid.
    @Test
    public void chosenPackageStaysUnpaid() throws Exception {
        IdolIndexActivity index = Robolectric.buildActivity(IdolIndexActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> index.getPriceAdapter().getItemCount() == 3));
        TestHost.shot("idol_index", index.getWindow().getDecorView());
        TestHost.assertShown(index.getBinding().tvBalance);
        TestHost.assertShown(index.getBinding().rcList.findViewHolderForAdapterPosition(1).itemView);
        TestHost.assertShown(index.getBinding().tvPay);
        assertEquals("0", index.getBinding().tvBalance.getText().toString());

        index.getPriceAdapter().getOnItemClickListener().onItemClick(index.getPriceAdapter(), index.getBinding().rcList, 1);
        index.getBinding().tvPay.performClick();
        TestHost.confirmDialog(index);
        Intent order = shadowOf(index).getNextStartedActivity();
        assertEquals(IdolOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("cc-2", ((Card) order.getParcelableExtra("item")).getId());

        IdolOrderActivity activity = Robolectric.buildActivity(IdolOrderActivity.class, order).setup().get();
        TestHost.shot("idol_order", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().tvRealPrice);
        TestHost.assertShown(activity.getBinding().tvConfirm);
        assertEquals("实付款: ¥28", activity.getBinding().tvRealPrice.getText().toString());
        activity.getBinding().tvConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.orderId);
        assertFalse(activity.isFinishing());
    }

    // Paying without a chosen package only asks for one.
    @Test
    public void payWithoutAPackageAsksForOne() throws Exception {
        IdolIndexActivity index = Robolectric.buildActivity(IdolIndexActivity.class).setup().get();
        index.getBinding().tvPay.performClick();
        assertEquals("请选择爱豆", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(index).getNextStartedActivity());
    }

    // The temporary points behind the info button: an unpaid user has none, so the empty hint
    // shows instead of the list.
    @Test
    public void temporaryPointsDetailShowsNoneWhenUnpaid() throws Exception {
        IdolIndexActivity index = Robolectric.buildActivity(IdolIndexActivity.class).setup().get();
        TestHost.assertShown(index.getBinding().ivInfo);
        index.getBinding().ivInfo.performClick();
        IdoTemPointsDetailDialog dialog = TestHost.shownFragment(index, IdoTemPointsDetailDialog.class);
        assertTrue(TestHost.waitFor(() -> dialog.getBinding().rcList.getVisibility() == View.GONE));
        TestHost.shot("idol_points_detail", dialog.requireView().getRootView());
        TestHost.assertShown(dialog.getBinding().tvEmptyInfo);
    }

    // The bill behind the detail button: an unpaid user's points neither came in nor went out,
    // and the list is empty.
    @Test
    public void billOfAnUnpaidUserIsEmpty() throws Exception {
        IdolIndexActivity index = Robolectric.buildActivity(IdolIndexActivity.class).setup().get();
        TestHost.assertShown(index.getBinding().tvDetail);
        index.getBinding().tvDetail.performClick();
        IdolBillActivity bill = Robolectric.buildActivity(IdolBillActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
        assertTrue(TestHost.waitFor(() -> bill.adapter.getEmptyLayout() != null && bill.getBinding().tvPointsOut.length() > 0));
        TestHost.shot("idol_bill", bill.getWindow().getDecorView());
        TestHost.assertShown(bill.getBinding().tvPointsIn);
        TestHost.assertShown(bill.getBinding().tvPointsOut);
        assertEquals("充值爱豆：+0", bill.getBinding().tvPointsIn.getText().toString());
        assertEquals("使用爱豆：-0", bill.getBinding().tvPointsOut.getText().toString());
        assertEquals(0, bill.adapter.getData().size());
    }

    // The recharge log behind the log button: an unpaid user bought no points, so the empty
    // layout shows, its text hidden.
    @Test
    public void rechargeLogOfAnUnpaidUserIsEmpty() throws Exception {
        IdolIndexActivity index = Robolectric.buildActivity(IdolIndexActivity.class).setup().get();
        TestHost.assertShown(index.getBinding().tvLog);
        index.getBinding().tvLog.performClick();
        Intent open = shadowOf(index).getNextStartedActivity();
        assertEquals(IdolRechargeLogActivity.class.getName(), open.getComponent().getClassName());
        IdolRechargeLogActivity log = Robolectric.buildActivity(IdolRechargeLogActivity.class, open).setup().get();
        assertTrue(TestHost.waitFor(() -> log.adapter.getEmptyLayout() != null));
        TestHost.shot("idol_recharge_log", log.getWindow().getDecorView());
        assertEquals(0, log.adapter.getData().size());
        assertEquals(View.GONE, log.adapter.getEmptyLayout().findViewById(com.milaren.asp.R.id.appCompatTextView).getVisibility());
    }

    // The unlock order, opened with the extras the activation dialog sends: it shows the feature
    // and its price, and paying finds no WeChat: nothing is paid.
    @Test
    public void unlockOrderStaysUnpaid() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnLockOrderActivity.class)
                .putExtra("total_price", "9.9").putExtra("id", "pf-1").putExtra("TITLE", "智能抠图").putExtra("type", false);
        UnLockOrderActivity activity = Robolectric.buildActivity(UnLockOrderActivity.class, intent).setup().get();
        TestHost.shot("unlock_order", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().tvGoodsName);
        TestHost.assertShown(activity.getBinding().tvRealPrice);
        TestHost.assertShown(activity.getBinding().tvConfirm);
        assertEquals("智能抠图", activity.getBinding().tvGoodsName.getText().toString());
        assertEquals("实付款: ¥9.9", activity.getBinding().tvRealPrice.getText().toString());
        activity.getBinding().tvConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.orderId);
        assertFalse(activity.isFinishing());
    }
}
