package com.milaren.asp.ui.user.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import media.AppState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaySuccessActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    // Opened as a paid order's answer opens it: the new expiry is shown, pending orders are dropped,
    // and its button closes it.
    @Test
    public void showsTheExpiryAndCloses() throws Exception {
        Intent intent = new Intent().setClassName("com.milaren.asp", PaySuccessActivity.class.getName())
                .putExtra("expireTime", "2027-01-31");
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
        TestHost.shot("pay_success", activity.getWindow().getDecorView());
        assertEquals("会员到期日：2027-01-31", activity.getBinding().tvExpireTime.getText().toString());
        assertTrue(AppState.isSubmitting.getValue());

        TestHost.assertShown(activity.getBinding().tvExpireTime);
        TestHost.assertShown(activity.getBinding().tvNext);
        activity.getBinding().tvNext.performClick();
        assertTrue(activity.isFinishing());
    }
}
