package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.ActivityLoginBinding;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.dialog.CaptchaDialog;
import backend.StandInServer;
import prefs.PreferenceStore;

import app.featureusage.AppPrefsKt;
import app.featureusage.DebouncedClickListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        // A fresh process has had no click yet (the sign-in button ignores a second tap within a
        // second, and the clock starts over with each test).
        DebouncedClickListener.lastClickTime = 0;
        TestHost.backend();
    }

    // Opens the screen as UserCenterFragment does, switches to password sign-in, fills both fields,
    // taps 登录 and accepts the privacy dialog, which retries the tap.
    private LoginActivity signIn(String phone, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent().setClassName("com.milaren.asp", LoginActivity.class.getName())).setup().get();
        ActivityLoginBinding binding = activity.getBinding();
        TestHost.assertShown(binding.ivLoginLog);
        TestHost.assertShown(binding.llPhone);
        binding.llPhone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestHost.assertShown(binding.edtPhone);
        TestHost.assertShown(binding.edtPassword);
        TestHost.assertShown(binding.tvLogin);
        binding.edtPhone.setText(phone);
        binding.edtPassword.setText(password);
        TestHost.shot("login", activity.getWindow().getDecorView());
        binding.tvLogin.performClick();
        TestHost.confirmDialog(activity);
        return activity;
    }

    @Test
    public void goodPasswordSignsInAndCloses() throws Exception {
        LoginActivity activity = signIn("13800000001", "asp-test-1");
        TestHost.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("10001", AppPrefsKt.getUser().getUid());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = signIn("13800000002", "wrong");
        TestHost.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyPasswordIsAskedFor() throws Exception {
        LoginActivity activity = signIn("13800000001", "");
        TestHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    // WeChat sign-in asks for consent first; once given, the WeChat SDK finds no WeChat installed.
    @Test
    public void weChatSignInFindsNoWeChat() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.getBinding().ivWechat.performClick();
        TestHost.confirmDialog(activity);
        TestHost.waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.getBinding().obeyRules.isChecked());
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    // With Alipay present and the terms accepted, Alipay's answer carries no account: cancelled.
    @Test
    public void alipaySignInWithoutAnAccountIsCancelled() throws Exception {
        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "AlipayEntry";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(alipay, info);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.getBinding().obeyRules.setChecked(true);
        activity.getBinding().ivAlipay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
    }

    // Alipay or login before the terms are accepted asks for consent; each dialog's agreement link
    // opens the agreement page.
    @Test
    public void consentDialogsAgreementLinkOpensTheAgreement() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.getBinding().ivAlipay.performClick();
        assertEquals("https://app.example/photo/agreement.html", agreementLinksPage(activity));
        app.featureusage.DebouncedClickListener.lastClickTime = 0;
        activity.getBinding().tvLogin.performClick();
        assertEquals("https://docs.example/photo/agreement.html", agreementLinksPage(activity));
    }

    private static String agreementLinksPage(LoginActivity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof dialog.MessageDialog && fragment.isAdded()) {
                fragment.requireView().findViewById(com.milaren.asp.R.id.tvOptionTwo).performClick();
                ((dialog.MessageDialog) fragment).dismissAllowingStateLoss();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return TestHost.nextStarted(activity).getStringExtra(activity.getString(com.milaren.asp.R.string.key_page_url));
    }

    // The seventh code of the day to one number waits for the captcha; solved, the code is texted
    // and the button counts down.
    @Test
    public void seventhCodeOfTheDayAsksForTheCaptcha() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis());
        PreferenceStore.INSTANCE.put(RuntimeEnvironment.getApplication(), "GetCodeNum13800000001" + today, 7);
        StandInServer backend = TestHost.backend();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.getBinding().edtPhone.setText("13800000001");
        activity.getBinding().tvVerificationCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CaptchaDialog captcha = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CaptchaDialog) {
                captcha = (CaptchaDialog) fragment;
            }
        }
        captcha.getBinding().etCode.setText(captcha.captchaCode);
        captcha.getBinding().llYes.performClick();
        TestHost.waitFor(() -> activity.getBinding().tvVerificationCode.getText().toString().endsWith("秒后可重新获取"));
        assertEquals(6, backend.sentCode("13800000001").length());
    }
}
