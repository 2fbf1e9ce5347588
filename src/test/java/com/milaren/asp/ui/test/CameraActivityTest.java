package com.milaren.asp.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

// The GPUImage camera screen, opened from the camera test screen's preset for camera "0" on
// Robolectric's camera service.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
public class CameraActivityTest {

    private CameraActivity camera;

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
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
        camera = controller.setup().get();
    }

    @Test
    public void presetOpensTheGpuCameraOnItsCameraTurnedToTheSensor() {
        assertEquals(Rotation.ROTATION_90, camera.getGpuImageView().getGPUImage().getRenderer().getRotation());
        assertEquals(View.GONE, camera.findViewById(R.id.start).getVisibility());
    }

    // The shutter: the view's picture of the camera's frame goes into Pictures/GPUImage, the media
    // scanner puts it in the media store, and the save listener tells where it went.
    @Test
    @Config(shadows = {ShadowGpuImageView.class, ShadowMediaScanner.class})
    public void shutterSavesThePreviewIntoTheMediaStore() throws Exception {
        TestHost.attachMediaStore();
        // A grey 640x480 preview frame, as the camera host hands NV21 frames to the screen's callback.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        camera.getCameraController().dataCallback.invoke(frame, 640, 480);

        TestHost.assertShown(camera.getGpuImageView());
        TestHost.assertShown(camera.findViewById(R.id.callTypeIV));
        camera.findViewById(R.id.callTypeIV).performClick();
        TestHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        try (Cursor row = camera.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            assertTrue(row.moveToFirst());
            File picture = new File(row.getString(0));
            assertEquals("GPUImage/" + picture.getName() + " saved", ShadowToast.getTextOfLatestToast());
            assertEquals(camera.getGpuImageView().getWidth(), BitmapFactory.decodeFile(picture.getPath()).getWidth());
        }
    }
}
