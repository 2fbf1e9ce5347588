package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.ActivityLoginBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.featureusage.AppPrefsKt;
import dialog.MessageDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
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
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog) {
                fragment.requireView().findViewById(R.id.tv_determine).performClick();
            }
        }
        return activity;
    }

    @Test
    public void goodPasswordSignsInAndCloses() throws Exception {
        LoginActivity activity = signIn("13800000001", "asp-test-1");
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("10001", AppPrefsKt.getUser().getUid());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = signIn("13800000002", "wrong");
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyPasswordIsAskedFor() throws Exception {
        LoginActivity activity = signIn("13800000001", "");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
