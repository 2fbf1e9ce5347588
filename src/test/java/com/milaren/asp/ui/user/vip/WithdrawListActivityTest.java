package com.milaren.asp.ui.user.vip;

import static org.junit.Assert.assertEquals;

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
public class WithdrawListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000002", "asp-test-2");
    }

    // The first page lists the commissions the stand-in holds for the user.
    @Test
    public void listsTheUsersCommissions() throws Exception {
        WithdrawListActivity activity = Robolectric.buildActivity(WithdrawListActivity.class).setup().get();
        TestHost.waitFor(() -> activity.inviteAdapter.getData().size() == 2);
        TestHost.shot("withdraw_list", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.recyclerView.getChildAt(1));
        assertEquals(2, activity.inviteAdapter.getData().size());
        assertEquals("8.50", activity.inviteAdapter.getData().get(1).getCommission());
    }
}
