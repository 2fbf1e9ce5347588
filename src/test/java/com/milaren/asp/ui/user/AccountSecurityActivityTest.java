package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
public class AccountSecurityActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    // Its two rows open the password change and the account closing.
    @Test
    public void rowsOpenPasswordChangeAndClosing() throws Exception {
        AccountSecurityActivity activity = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        TestHost.shot("account_security", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().llChangePassword);
        TestHost.assertShown(activity.getBinding().llCloseAccount);
        activity.getBinding().llChangePassword.performClick();
        assertEquals(ChangePasswordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.getBinding().llCloseAccount.performClick();
        assertEquals(CloseAccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
