package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloseAccountActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000004", "asp-test-4");
    }

    // The button waits out its countdown; then the confirmed closing reaches the stand-in and the
    // screen hands back "key" so account security closes too.
    @Test
    public void accountClosesAfterTheCountdown() throws Exception {
        CloseAccountActivity activity = Robolectric.buildActivity(CloseAccountActivity.class).setup().get();
        assertEquals("将138****0004所绑定的账号注销", activity.getBinding().tvCloseAccountTitle.getText().toString());
        assertFalse(activity.canClose);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("我了解风险，并申请注销", activity.getBinding().tvCloseAccountDone.getText().toString());
        TestHost.assertShown(activity.getBinding().tvCloseAccountTitle);
        TestHost.shot("close_account", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().tvCloseAccountDone);
        TestHost.assertShown(activity.getBinding().tvCloseAccountAgreement);
        activity.getBinding().tvCloseAccountDone.performClick();
        TestHost.confirmDialog(activity);
        TestHost.waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("key", false));
    }
}
