package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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
public class BindAccountActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
    }

    // Opened as the WeChat sign-in opens it for an unbound account: the code is texted to the
    // number typed and the button counts down the minute before another.
    @Test
    public void codeButtonCountsDown() throws Exception {
        Intent intent = new Intent().setClassName("com.milaren.asp", BindAccountActivity.class.getName())
                .putExtra("bindType", "wechat").putExtra("unionId", "union-1").putExtra("openId", "open-1")
                .putExtra("nickName", "微信用户");
        BindAccountActivity activity = Robolectric.buildActivity(BindAccountActivity.class, intent).setup().get();
        TestHost.shot("bind_account", activity.getWindow().getDecorView());
        activity.getBinding().edtBindAccountPhone.setText("13900000009");
        TestHost.assertShown(activity.getBinding().edtBindAccountPhone);
        TestHost.assertShown(activity.getBinding().tvBindAccountCode);
        activity.getBinding().tvBindAccountCode.performClick();
        TestHost.waitFor(() -> activity.getBinding().tvBindAccountCode.getText().toString().endsWith("秒后可重新获取"));
        assertEquals(6, TestHost.backend().sentCode("13900000009").length());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("50秒后可重新获取", activity.getBinding().tvBindAccountCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        assertEquals("获取验证码", activity.getBinding().tvBindAccountCode.getText().toString());
    }
}
