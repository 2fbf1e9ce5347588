package com.milaren.asp.ui.pat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.activity.AiShiPaiContestConfirmActivity;
import com.milaren.asp.ui.index.ContestNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.ui.listeners.CameraContestIntentConfigurer;
import kotlin.Unit;

// The contest's camera (code 0201) on Robolectric's camera service: the picture goes to the
// contest's confirm screen.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {TestHost.ShotImage.class, TestHost.ShotSession.class}, qualifiers = TestHost.PHONE)
public class MultiplePatActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    @Test
    public void contestPictureGoesToTheConfirmScreen() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestHost.addBackCamera();
        // Opened as the contest page's camera entry opens it (ContestEntryLaunchB).
        Activity contest = Robolectric.buildActivity(Activity.class).setup().get();
        ContestNavigator.launchEntry("0201", contest, "E_0201", new CameraContestIntentConfigurer(intent -> Unit.INSTANCE));
        Intent intent = shadowOf(contest).getNextStartedActivity();
        MultiplePatActivity activity = Robolectric.buildActivity(MultiplePatActivity.class, intent).setup().get();
        TestHost.surfaceReady(activity.previewView);
        TestHost.waitFor(() -> activity.captureSession != null);
        App.cacheBitmap = null;

        TestHost.assertShown(activity.findViewById(R.id.bt_take_picture));
        activity.findViewById(R.id.bt_take_picture).performClick();
        TestHost.shoot(activity.imageReader);
        TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AiShiPaiContestConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Collections.singletonList("cacheBitmap"), next.getStringArrayListExtra("list"));
        assertEquals("小爱相机", next.getStringExtra("title"));
        assertNotNull(App.cacheBitmap);
        assertEquals(null, activity.captureSession);
    }

    // The one-tap shoot (code 0215, opened as the home's entry opens it): the picture taken is the
    // AI chat's source picture.
    @Test
    public void oneTapShotIsTheAiChatsPicture() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestHost.addBackCamera();
        Activity host = Robolectric.buildActivity(com.milaren.asp.ui.user.AboutUsActivity.class).setup().get();
        new ContestNavigator().navigate(host, "0215", null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        MultiplePatActivity activity = Robolectric.buildActivity(MultiplePatActivity.class, intent).setup().get();
        TestHost.surfaceReady(activity.previewView);
        TestHost.waitFor(() -> activity.captureSession != null);
        App.cacheBitmap = null;

        activity.findViewById(R.id.bt_take_picture).performClick();
        TestHost.shoot(activity.imageReader);
        TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(com.milaren.asp.ui.solvoRia.AIChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(App.cacheBitmap);
    }
}
