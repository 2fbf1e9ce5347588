package com.milaren.asp.ui.user.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.milaren.asp.TestHost;
import com.milaren.asp.ui.index.MainActivity;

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
public class WithdrawDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    // Opened with a record id as the log opens it: the stand-in holds no such withdrawal and says
    // so; the home button goes back to the main screen.
    @Test
    public void unknownRecordIsReported() throws Exception {
        Intent intent = new Intent().setClassName("com.milaren.asp", WithdrawDetailActivity.class.getName()).putExtra("id", "w-404");
        WithdrawDetailActivity activity = Robolectric.buildActivity(WithdrawDetailActivity.class, intent).setup().get();
        TestHost.shot("withdraw_detail", activity.getWindow().getDecorView());
        TestHost.waitFor(() -> "提现记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提现记录不存在", ShadowToast.getTextOfLatestToast());

        TestHost.assertShown(activity.getBinding().tvGoHome);
        activity.getBinding().tvGoHome.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
