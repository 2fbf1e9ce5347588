package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.ActivityLoginBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.tencent.mmkv.MMKV;

import app.featureusage.AppPrefsKt;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        // App's start-up initialises MMKV, which the points answer after sign-in is stored in.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        TestHost.backend();
    }

    // Opens the screen as UserCenterFragment does, switches to password sign-in, fills both fields,
    // taps 登录 and accepts the privacy dialog, which retries the tap.
    private LoginActivity signIn(String phone, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent().setClassName("com.milaren.asp", LoginActivity.class.getName())).setup().get();
        ActivityLoginBinding binding = activity.getBinding();
        binding.llPhone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        binding.edtPhone.setText(phone);
        binding.edtPassword.setText(password);
        binding.tvLogin.performClick();
        TestHost.confirmDialog(activity);
        return activity;
    }

    @Test
    public void goodPasswordSignsInAndCloses() throws Exception {
        LoginActivity activity = signIn("13800000001", "asp-test-1");
        TestHost.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("10001", AppPrefsKt.getUser().getUid());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = signIn("13800000002", "wrong");
        TestHost.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        System.out.println("DEBUG wrong: token=" + com.milaren.asp.App.accessToken + " loading=" + activity.getViewModel().loadingState.getValue()
                + " loading3=" + activity.getViewModel().getLoading3().getValue() + " type=" + activity.getViewModel().getAgreementChecked().getValue()
                + " phone=" + activity.getViewModel().phone.getValue() + " pw=" + activity.getViewModel().codeText.getValue() + " toasts=" + ShadowToast.shownToastCount());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyPasswordIsAskedFor() throws Exception {
        LoginActivity activity = signIn("13800000001", "");
        TestHost.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
