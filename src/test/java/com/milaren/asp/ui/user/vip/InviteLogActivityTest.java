package com.milaren.asp.ui.user.vip;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.milaren.asp.TestHost;
import com.milaren.asp.response.InviteList;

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
public class InviteLogActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000002", "asp-test-2");
    }

    // The first page lists the people the user invited, as the stand-in holds them.
    @Test
    public void listsTheInvitedPeople() throws Exception {
        InviteLogActivity activity = Robolectric.buildActivity(InviteLogActivity.class).setup().get();
        TestHost.waitFor(() -> activity.adapter.getData().size() == 3);
        TestHost.shot("invite_log", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.recyclerView.getChildAt(2));
        assertEquals(3, activity.adapter.getData().size());
        assertEquals("已注册", ((InviteList) activity.adapter.getItem(2)).getStatus());
    }
}
