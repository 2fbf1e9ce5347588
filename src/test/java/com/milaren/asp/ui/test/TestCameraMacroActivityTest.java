package com.milaren.asp.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.user.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import prefs.PreferenceStore;

// The camera test screen on Robolectric's camera service: the camera's characteristics listed and
// copied, and the presets opening the camera screen on their camera.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
public class TestCameraMacroActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    // Opened as the about page's test entry opens it.
    private TestCameraMacroActivity open() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.getBinding().tvTest.performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        return Robolectric.buildActivity(TestCameraMacroActivity.class, intent).setup().get();
    }

    @Test
    public void cameraInfoListsTheBackCameraAndIsCopied() {
        TestHost.addBackCamera();
        TestCameraMacroActivity activity = open();
        String info = ((TextView) activity.findViewById(R.id.tvCameraInfo)).getText().toString();
        assertTrue(info, info.contains("cameraIdList(系统返回): 0"));
        assertTrue(info, info.contains("facing(朝向): 后置"));
        assertTrue(info, info.contains("isMain(是否主摄): true(主摄)"));
        assertTrue(info, info.contains("orientation(传感器方向): 90"));
        assertTrue(info, info.contains("minFocus(最小对焦距离): 10.0"));

        activity.findViewById(R.id.btnCameraPermission).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(info, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void presetOpensTheCameraScreenOnItsCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestHost.addBackCamera();
        TestCameraMacroActivity activity = open();
        TestHost.assertShown(activity.findViewById(R.id.btnNativeSixScreenWithPermissionNew));
        activity.findViewById(R.id.btnNativeSixScreenWithPermissionNew).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("9", PreferenceStore.INSTANCE.get(activity, "cameraId", ""));
    }

    @Test
    public void withoutCameraPermissionThePresetAsksForIt() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        TestCameraMacroActivity activity = open();
        assertEquals("摄像头信息：\n未发现摄像头", ((TextView) activity.findViewById(R.id.tvCameraInfo)).getText().toString());
        activity.findViewById(R.id.btnNativeSixScreenWithPermissionNew).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("", PreferenceStore.INSTANCE.get(activity, "cameraId", ""));
    }
}
