package com.milaren.asp.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.SearchByImage.SearchImgCameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.click2.DismissDialog;
import app.permission.PermissionsFragment;

// The device combo screen: "find similar" opens the search camera once the camera is allowed.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
public class ComboActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    @Test
    public void findSimilarOpensTheSearchCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComboActivity activity = Robolectric.buildActivity(ComboActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComboActivity.class)).setup().get();
        TestHost.assertShown(activity.findViewById(R.id.iv_find_similar));
        activity.findViewById(R.id.iv_find_similar).performClick();
        assertEquals(SearchImgCameraActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedCameraStaysOnTheScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ComboActivity activity = Robolectric.buildActivity(ComboActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComboActivity.class)).setup().get();
        activity.findViewById(R.id.iv_find_similar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The rationale is confirmed, the system asks, and the user refuses.
        activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DismissDialog).findFirst()
                .get().requireView().findViewById(R.id.tv_determine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PermissionsFragment asking = (PermissionsFragment) activity.getSupportFragmentManager().findFragmentByTag("PermissionsFragment");
        asking.onRequestPermissionsResult(84, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});

        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(SearchImgCameraActivity.class.getName(), started.getComponent() == null ? "" : started.getComponent().getClassName());
        }
    }

    // A refusal the system won't ask about again offers the app's settings page; allowed there,
    // the camera opens on the way back.
    @Test
    public void refusalForGoodOffersSettingsAndOpensTheCameraOnceAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ComboActivity activity = Robolectric.buildActivity(ComboActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComboActivity.class)).setup().get();
        activity.findViewById(R.id.iv_find_similar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DismissDialog).findFirst()
                .get().requireView().findViewById(R.id.tv_determine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PermissionsFragment asking = (PermissionsFragment) activity.getSupportFragmentManager().findFragmentByTag("PermissionsFragment");
        asking.onRequestPermissionsResult(84, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});

        TestHost.confirmDialog(activity);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        asking.onActivityResult(85, 0, null);
        assertEquals(SearchImgCameraActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
