package com.milaren.asp.ui.user.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.milaren.asp.TestHost;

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
public class VipExchangeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    // An empty code is asked for; a code the stand-in never issued shows its refusal, and typing
    // again hides it.
    @Test
    public void unknownCodeIsRefused() throws Exception {
        VipExchangeActivity activity = Robolectric.buildActivity(VipExchangeActivity.class).setup().get();
        TestHost.shot("vip_exchange", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().etExchangeCode);
        TestHost.assertShown(activity.getBinding().buExchangeCode);
        activity.getBinding().buExchangeCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());

        activity.getBinding().etExchangeCode.setText("VIP-2024");
        activity.getBinding().buExchangeCode.performClick();
        TestHost.waitFor(() -> activity.getBinding().tvExchangeError.getVisibility() == View.VISIBLE);
        TestHost.assertShown(activity.getBinding().tvExchangeError);
        assertEquals("兑换码无效或已使用", activity.getBinding().tvExchangeError.getText().toString());
        activity.getBinding().etExchangeCode.setText("VIP-2025");
        assertEquals(View.INVISIBLE, activity.getBinding().tvExchangeError.getVisibility());
    }
}
