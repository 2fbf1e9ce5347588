package com.milaren.asp.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.MemberGoodsListInfo;
import com.milaren.asp.bean.CustomerList;
import com.milaren.asp.ui.agent.AgentIndexActivity;

import dialog.MessageDialog;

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
public class CustomScreensTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000003", "asp-test-3");
    }

    // A second-level agent's centre offers its products, orders and customers; the customers entry
    // lists the customers the stand-in holds for that agent.
    @Test
    public void agentCentreListsTheAgentsCustomers() throws Exception {
        AgentIndexActivity index = Robolectric.buildActivity(AgentIndexActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> index.adapter.getItemCount() == 3));
        TestHost.shot("agent_index_second", index.getWindow().getDecorView());
        TestHost.assertShown(index.getBinding().tvUserNam);
        TestHost.assertShown(index.getBinding().rcList.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("测试用户二", index.getBinding().tvUserNam.getText().toString());

        index.adapter.getOnItemClickListener().onItemClick(index.adapter, index.getBinding().rcList, 2);
        Intent open = shadowOf(index).getNextStartedActivity();
        assertEquals(MyCustomActivity.class.getName(), open.getComponent().getClassName());
        MyCustomActivity custom = Robolectric.buildActivity(MyCustomActivity.class, open).setup().get();
        assertTrue(TestHost.waitFor(() -> custom.getCustomAdapter().getData().size() == 3));
        TestHost.shot("my_custom", custom.getWindow().getDecorView());
        TestHost.assertShown(custom.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        assertEquals("139****0101", ((CustomerList) custom.getCustomAdapter().getItem(0)).getUserName());
    }

    // The customers' filter, from the toolbar's button: a phone of the wrong length is refused and
    // the sheet stays; reset clears it to "not paid", and confirming lists those customers only.
    @Test
    public void customersAreFilteredFromTheDateRangeSheet() throws Exception {
        MyCustomActivity custom = Robolectric.buildActivity(MyCustomActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> custom.getCustomAdapter().getData().size() == 3));
        TestHost.assertShown(((app.toolbar.DefaultToolbar) custom.getOverlay()).getRightContainer().getChildAt(0));
        ((app.toolbar.DefaultToolbar) custom.getOverlay()).getRightContainer().getChildAt(0).performClick();
        MyCustomActivity.DateRangeFragment sheet = TestHost.shownFragment(custom, MyCustomActivity.DateRangeFragment.class);

        TestHost.shot("date_range", sheet.requireView().getRootView());
        TestHost.assertShown(sheet.et_phone);
        TestHost.assertShown(sheet.tv_reset);
        TestHost.assertShown(sheet.requireView().findViewById(R.id.tv_confirm));
        sheet.et_phone.setText("139");
        sheet.requireView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isAdded());

        sheet.tv_reset.performClick();
        assertEquals("", sheet.et_phone.getText().toString());
        sheet.requireView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(TestHost.waitFor(() -> custom.getCustomAdapter().getData().size() == 1));
        assertEquals("137****0201", ((CustomerList) custom.getCustomAdapter().getItem(0)).getUserName());
        assertTrue(!sheet.isAdded());
    }

    // The products entry lists the member goods the agent sells; a price typed into the set-price
    // dialog is stored by the stand-in, and the row shows it with the commission it earns;
    // sharing it opens its promotion with the mini-program code of its promotion code.
    @Test
    public void agentPricesAMemberGoods() throws Exception {
        AgentIndexActivity index = Robolectric.buildActivity(AgentIndexActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> index.adapter.getItemCount() == 3));
        index.adapter.getOnItemClickListener().onItemClick(index.adapter, index.getBinding().rcList, 0);
        ProActivity pro = Robolectric.buildActivity(ProActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
        assertTrue(TestHost.waitFor(() -> pro.adapter.getData().size() == 2));

        TestHost.shot("pro", pro.getWindow().getDecorView());
        TestHost.assertShown(pro.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_fix_price));
        // A price that is not a number is refused with the prompt.
        TestHost.clickItem(pro.getRecyclerView(), 0, R.id.tv_fix_price);
        ((EditText) TestHost.shownFragment(pro, MessageDialog.class).requireView().getRootView().findViewById(R.id.edt_price)).setText("1a");
        TestHost.confirmDialog(pro);
        assertEquals("请输入定价", ShadowToast.getTextOfLatestToast());
        TestHost.clickItem(pro.getRecyclerView(), 0, R.id.tv_fix_price);
        MessageDialog<?> dialog = TestHost.shownFragment(pro, MessageDialog.class);
        ((EditText) dialog.requireView().getRootView().findViewById(R.id.edt_price)).setText("15");
        TestHost.confirmDialog(pro);
        assertTrue(TestHost.waitFor(() -> "15.00".equals(((MemberGoodsListInfo) pro.adapter.getItem(0)).getCurrentPrice())));
        assertEquals("5.00", ((MemberGoodsListInfo) pro.adapter.getItem(0)).getCommission());
        assertTrue(((MemberGoodsListInfo) pro.adapter.getItem(0)).isShowShareBtn());

        TestHost.clickItem(pro.getRecyclerView(), 0, R.id.tv_pro);
        PromotionActivity promotion = Robolectric.buildActivity(PromotionActivity.class, shadowOf(pro).getNextStartedActivity()).setup().get();
        assertTrue(TestHost.waitFor(() -> promotion.getBinding().ivQrcode.getDrawable() != null));
        TestHost.shot("promotion", promotion.getWindow().getDecorView());
        TestHost.assertShown(promotion.getBinding().ivQrcode);
        TestHost.assertShown(promotion.getBinding().tvPromotionCode);
        assertEquals("编码：GL002", promotion.getBinding().tvPromotionCode.getText().toString());
        assertTrue(promotion.getBinding().tvPrice.getText().toString().endsWith("15.00"));
    }
}
