package com.milaren.asp.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.milaren.asp.TestHost;
import com.milaren.asp.bean.CustomerList;
import com.milaren.asp.ui.agent.AgentIndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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
        assertEquals("测试用户二", index.getBinding().tvUserNam.getText().toString());

        index.adapter.getOnItemClickListener().onItemClick(index.adapter, index.getBinding().rcList, 2);
        Intent open = shadowOf(index).getNextStartedActivity();
        assertEquals(MyCustomActivity.class.getName(), open.getComponent().getClassName());
        MyCustomActivity custom = Robolectric.buildActivity(MyCustomActivity.class, open).setup().get();
        assertTrue(TestHost.waitFor(() -> custom.getCustomAdapter().getData().size() == 3));
        assertEquals("139****0101", ((CustomerList) custom.getCustomAdapter().getItem(0)).getUserName());
    }
}
