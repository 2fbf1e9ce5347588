package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.ActivityChangePasswordBinding;

import backend.StandInServer;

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
public class ChangePasswordActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000003", "asp-test-3");
    }

    // The signed-in number is filled in; the code texted by the stand-in and a new password reset
    // it, and the new password signs in.
    @Test
    public void textedCodeResetsThePassword() throws Exception {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        TestHost.shot("change_password", activity.getWindow().getDecorView());
        ActivityChangePasswordBinding binding = activity.getBinding();
        assertEquals("13800000003", binding.edtPhone.getText().toString());

        StandInServer backend = TestHost.backend();
        TestHost.assertShown(binding.edtPhone);
        TestHost.assertShown(binding.tvVerificationCode);
        TestHost.assertShown(binding.edtCode);
        TestHost.assertShown(binding.edtPassword);
        TestHost.assertShown(((ViewGroup) binding.getRoot()).getChildAt(4));
        binding.tvVerificationCode.performClick();
        TestHost.waitFor(() -> backend.sentCode("13800000003") != null);
        binding.edtCode.setText(backend.sentCode("13800000003"));
        binding.edtPassword.setText("asp-new-3");
        ((ViewGroup) binding.getRoot()).getChildAt(4).performClick();
        TestHost.waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("10003", TestHost.signIn("13800000003", "asp-new-3").getUid());
    }
}
