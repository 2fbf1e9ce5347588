package com.milaren.asp.ui.pat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

// One-key shooting on Robolectric's camera service; ShotImage gives the capture's picture. App's
// start-up isn't needed beyond MMKV, which the screen reads.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = TestHost.ShotImage.class, qualifiers = TestHost.PHONE)
public class OneKeyPatActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        App.Companion.saveAccessToken("token");
    }

    // Opened as the home router opens code 0212; the preview's surface then becomes available.
    private OneKeyPatActivity open() throws InterruptedException {
        OneKeyPatActivity activity = Robolectric.buildActivity(OneKeyPatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OneKeyPatActivity.class)).setup().get();
        TextureView texture = activity.previewView;
        SurfaceTexture surface = new SurfaceTexture(0);
        texture.setSurfaceTexture(surface);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 640, 480);
        return activity;
    }

    @Test
    public void pictureTakenIsSavedAndPassedOnWithItsFilter() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestHost.addBackCamera();
        OneKeyPatActivity activity = open();
        TestHost.waitFor(() -> activity.captureSession != null);

        TestHost.assertShown(activity.findViewById(R.id.bt_take_picture));
        activity.findViewById(R.id.bt_take_picture).performClick();
        TestHost.shoot(activity.imageReader);
        TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OneKeyBeautifyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(next.getStringExtra("path")).length() > 0);
        assertEquals("LightBox", next.getStringExtra("sceneType"));
        assertNotNull(App.cacheBitmap);
    }

    @Test
    public void deniedCameraOpensNoCamera() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        TestHost.addBackCamera();
        OneKeyPatActivity activity = open();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(BasePatFilterActivity.REQUEST_CAMERA,
                new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        TestHost.waitFor(() -> activity.cameraDevice != null);
        assertNull(activity.cameraDevice);
    }

    @Test
    public void lostCameraTakesNoPicture() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestHost.addBackCamera();
        OneKeyPatActivity activity = open();
        TestHost.waitFor(() -> activity.captureSession != null);
        shadowOf(activity.getSystemService(android.hardware.camera2.CameraManager.class)).triggerDisconnect();
        TestHost.waitFor(() -> activity.cameraDevice == null);

        TestHost.assertShown(activity.findViewById(R.id.bt_take_picture));
        activity.findViewById(R.id.bt_take_picture).performClick();
        assertNull(activity.cameraDevice);
        assertTrue(!activity.isCapturing);
    }

    @Test
    public void noBackCameraTakesNoPicture() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        OneKeyPatActivity activity = open();
        TestHost.waitFor(() -> activity.cameraDevice != null);

        TestHost.assertShown(activity.findViewById(R.id.bt_take_picture));
        activity.findViewById(R.id.bt_take_picture).performClick();
        assertNull(activity.cameraId);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
