package com.milaren.asp.ui.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.milaren.asp.TestHost;
import com.milaren.asp.bean.OrderItem;
import com.milaren.asp.response.AgentListBean;
import com.milaren.asp.ui.custom.OrderManageActivity;

import app.dialog.SelectTimeDialog;

import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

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
public class AgentScreensTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000002", "asp-test-2");
    }

    // The agent centre shows the signed-in agent's record and a first-level agent's entries; the
    // management entry lists the agents under it, the one awaiting review counted on its badge.
    @Test
    public void agentCentreOpensTheManagementOfItsAgents() throws Exception {
        AgentIndexActivity index = Robolectric.buildActivity(AgentIndexActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> index.adapter.getItemCount() == 3));
        TestHost.shot("agent_index", index.getWindow().getDecorView());
        TestHost.assertShown(index.getBinding().tvNickName);
        TestHost.assertShown(index.getBinding().tvAgentName);
        TestHost.assertShown(index.getBinding().rcList.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("测试用户二", index.getBinding().tvNickName.getText().toString());
        assertEquals("福州总代理", index.getBinding().tvAgentName.getText().toString());

        index.adapter.getOnItemClickListener().onItemClick(index.adapter, index.getBinding().rcList, 1);
        Intent open = shadowOf(index).getNextStartedActivity();
        assertEquals(AgentManagementActivity.class.getName(), open.getComponent().getClassName());
        AgentManagementActivity management = Robolectric.buildActivity(AgentManagementActivity.class, open).setup().get();
        assertTrue(TestHost.waitFor(() -> management.getAgentAdapter().getData().size() == 2));
        TestHost.shot("agent_management", management.getWindow().getDecorView());
        TestHost.assertShown(management.getBinding().tvTotalNotAuditAgent);
        assertEquals("测试用户三", ((AgentListBean) management.getAgentAdapter().getItem(0)).getNickName());
        assertEquals("1", management.getBinding().tvTotalNotAuditAgent.getText().toString());
    }


    // The orders entry opens the order list; the period chosen on its time dialog opens the
    // orders of that period, the agent's own from the stand-in.
    @Test
    public void ordersOfTheChosenPeriodAreListed() throws Exception {
        AgentIndexActivity index = Robolectric.buildActivity(AgentIndexActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> index.adapter.getItemCount() == 3));
        index.adapter.getOnItemClickListener().onItemClick(index.adapter, index.getBinding().rcList, 0);
        OrderManageActivity orders = Robolectric.buildActivity(OrderManageActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();

        TestHost.shot("order_manage", orders.getWindow().getDecorView());
        TestHost.assertShown(orders.getBinding().imMore);
        orders.getBinding().imMore.performClick();
        SelectTimeDialog dialog = TestHost.shownFragment(orders, SelectTimeDialog.class);
        dialog.startTime = "2024-05-01";
        dialog.endTime = "2024-05-31";
        TestHost.shot("select_time", dialog.requireView().getRootView());
        TestHost.assertShown(dialog.getBinding().tvDefine);
        dialog.getBinding().tvDefine.performClick();
        Intent more = shadowOf(orders).getNextStartedActivity();
        assertEquals("2024-05-01 至 2024-05-31", more.getStringExtra("time"));
        OrderManageMoreActivity period = Robolectric.buildActivity(OrderManageMoreActivity.class, more).setup().get();
        assertTrue(TestHost.waitFor(() -> period.getOrderState().getData().size() == 2));
        TestHost.shot("order_manage_more", period.getWindow().getDecorView());
        TestHost.assertShown(period.getRecyclerView().findViewHolderForAdapterPosition(1).itemView);
        assertEquals("ASP20240503002", ((OrderItem) period.getOrderState().getItem(1)).getOutOrderId());
    }

    // The time dialog's wheels run from 2013 to today, so a period can start in a past year.
    @Test
    public void thePeriodStartIsPickedInAPastYear() throws Exception {
        OrderManageActivity orders = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
        orders.getBinding().imMore.performClick();
        SelectTimeDialog dialog = TestHost.shownFragment(orders, SelectTimeDialog.class);
        ViewGroup picker = (ViewGroup) dialog.container.getChildAt(dialog.container.getChildCount() - 1);
        WheelView years = (WheelView) ((ViewGroup) picker.getChildAt(picker.getChildCount() - 1)).getChildAt(0);
        years.setCurrentItem(((ArrayWheelAdapter<String>) years.getAdapter()).indexOf("2024"));
        dialog.picker.returnData();
        assertTrue(dialog.startTime.startsWith("2024-"));
    }

    // The statistics over all time, from the agent centre: the orders of the agent and of its
    // agents, the agent's own commission and the agents who joined.
    @Test
    public void statisticsSumTheTeamsOrders() throws Exception {
        AgentIndexActivity index = Robolectric.buildActivity(AgentIndexActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> index.adapter.getItemCount() == 3));
        TestHost.assertShown(index.getBinding().tvMore);
        index.getBinding().tvMore.performClick();
        StatisticsActivity statistics = Robolectric.buildActivity(StatisticsActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
        assertTrue(TestHost.waitFor(() -> "3".equals(statistics.getBinding().tvTotalOrderCount.getText().toString())));
        TestHost.shot("statistics", statistics.getWindow().getDecorView());
        TestHost.assertShown(statistics.getBinding().tvTotalOrderCount);
        TestHost.assertShown(statistics.getBinding().agentCount);
        assertEquals("164.00", statistics.getBinding().tvTotalOrderAmount.getText().toString());
        assertEquals("14.60", statistics.getBinding().tvTotalCommission.getText().toString());
        assertEquals("2", statistics.getBinding().agentCount.getText().toString());
    }

    // The recruiting entry shows the mini-program code the stand-in draws for the agent's scene,
    // at the width asked for.
    @Test
    public void recruitingShowsTheAgentsCode() throws Exception {
        AgentIndexActivity index = Robolectric.buildActivity(AgentIndexActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> index.adapter.getItemCount() == 3));
        index.adapter.getOnItemClickListener().onItemClick(index.adapter, index.getBinding().rcList, 2);
        RecruitActivity recruit = Robolectric.buildActivity(RecruitActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
        assertTrue(TestHost.waitFor(() -> recruit.getBinding().ivQrcode.getDrawable() != null));
        TestHost.shot("recruit", recruit.getWindow().getDecorView());
        TestHost.assertShown(recruit.getBinding().ivQrcode);
        assertEquals(800, ((BitmapDrawable) recruit.getBinding().ivQrcode.getDrawable()).getBitmap().getWidth());
    }
    // A user who is no agent gets the stand-in's refusal: no entries are listed.
    @Test
    public void aUserWhoIsNoAgentGetsNoEntries() throws Exception {
        TestHost.signIn("13800000001", "asp-test-1");
        AgentIndexActivity index = Robolectric.buildActivity(AgentIndexActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> "您还不是代理商".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, index.adapter.getItemCount());
    }

    // The order log of one of the agent's agents, opened from its row in the management list: the
    // summary of that agent's orders from the stand-in.
    @Test
    public void orderLogSumsTheAgentsOrders() throws Exception {
        AgentIndexActivity index = Robolectric.buildActivity(AgentIndexActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> index.adapter.getItemCount() == 3));
        index.adapter.getOnItemClickListener().onItemClick(index.adapter, index.getBinding().rcList, 1);
        AgentManagementActivity management = Robolectric.buildActivity(AgentManagementActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
        assertTrue(TestHost.waitFor(() -> management.getAgentAdapter().getData().size() == 2));
        TestHost.assertShown(management.getBinding().rcList.findViewHolderForAdapterPosition(0).itemView.findViewById(com.milaren.asp.R.id.tv_agent_audit));
        TestHost.clickItem(management.getBinding().rcList, 0, com.milaren.asp.R.id.tv_agent_audit);
        Intent open = shadowOf(management).getNextStartedActivity();
        assertEquals("a-2", open.getStringExtra(""));
        OrderLogActivity log = Robolectric.buildActivity(OrderLogActivity.class, open).setup().get();
        assertTrue(TestHost.waitFor(() -> log.getBinding().tvTotalOrder.length() > 0));
        TestHost.shot("order_log", log.getWindow().getDecorView());
        TestHost.assertShown(log.getBinding().tvTotalOrder);
        assertEquals("1\n累计成交(笔)", log.getBinding().tvTotalOrder.getText().toString());
        assertEquals("18.00\n累计销售额(元)", log.getBinding().tvTotalPrice.getText().toString());
        assertEquals("1.80\n累计佣金(元)", log.getBinding().tvTotalCommission.getText().toString());
    }
}
