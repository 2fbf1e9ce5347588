package com.milaren.asp.ui.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.view.View;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.user.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

// The GPUImage camera screen, opened from the camera test screen's preset for camera "0" on
// Robolectric's camera service.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    @Test
    public void presetOpensTheGpuCameraOnItsCameraTurnedToTheSensor() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestHost.addBackCamera();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.getBinding().tvTest.performClick();
        TestCameraMacroActivity test = Robolectric.buildActivity(TestCameraMacroActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        test.findViewById(R.id.btnCameraModuleInfo).performClick();
        Intent intent = shadowOf(test).getNextStartedActivity();

        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, intent);
        // The phone's GPU: OpenGL ES 2.0, which GPUImage asks the device for.
        ConfigurationInfo gpu = new ConfigurationInfo();
        gpu.reqGlEsVersion = 0x20000;
        shadowOf(controller.get().getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gpu);
        CameraActivity camera = controller.setup().get();

        assertEquals(Rotation.ROTATION_90, camera.getGpuImageView().getGPUImage().getRenderer().getRotation());
        assertEquals(View.GONE, camera.findViewById(R.id.start).getVisibility());
    }
}
