package com.milaren.asp.wxapi;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.milaren.asp.TestHost;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import media.AppState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WXEntryActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    // WeChat's sign-in answer is handed on through AppState.wxResponse, where the sign-in screen
    // waits for it, and the entry screen closes.
    @Test
    public void signInAnswerIsHandedToTheSignInScreen() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-auth-code";
        activity.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(resp, AppState.wxResponse.getValue());
        assertTrue(activity.isFinishing());
    }
}
