package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalInfoActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    // The slogan row opens the field editor; its result is sent to the stand-in, shown, and a new
    // sign-in gets the saved slogan back.
    @Test
    public void editedSloganIsSavedToTheBackend() throws Exception {
        TestHost.signIn("13800000002", "asp-test-2");
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        TestHost.shot("personal_info", activity.getWindow().getDecorView());
        assertEquals("拍照记录生活", activity.getBinding().tvSlogan.getText().toString());

        TestHost.assertShown(activity.getBinding().tvSlogan);
        TestHost.assertShown(activity.getBinding().llSlogan);
        activity.getBinding().llSlogan.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserInfoEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals("user_slogan", edit.intent.getStringExtra("activity_name"));
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK,
                new Intent().putExtra("activity_name", "user_slogan").putExtra("user_info", "今天也要开心"));

        TestHost.waitFor(() -> "今天也要开心".equals(activity.getBinding().tvSlogan.getText().toString()));
        assertEquals("今天也要开心", activity.getBinding().tvSlogan.getText().toString());
        assertEquals("今天也要开心", TestHost.signIn("13800000002", "asp-test-2").getSlogan());
    }

    // A request answered "406" (the session is gone) drops the session and opens sign-in.
    @Test
    public void expiredSessionGoesBackToSignIn() throws Exception {
        TestHost.signIn("13800000001", "asp-test-1");
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        App.Companion.saveAccessToken("expired-session");
        activity.getBinding().llSlogan.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("activity_name", "user_slogan").putExtra("user_info", "过期"));

        TestHost.waitFor(() -> App.accessToken.isEmpty());
        assertEquals("", App.accessToken);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    // 退出 asks first; confirming ends the session here and at the stand-in and opens sign-in.
    @Test
    public void signingOutEndsTheSession() throws Exception {
        TestHost.signIn("13800000001", "asp-test-1");
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        TestHost.assertShown(activity.getBinding().llLoginOut);
        activity.getBinding().llLoginOut.performClick();
        TestHost.confirmDialog(activity);

        assertEquals("", App.accessToken);
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
