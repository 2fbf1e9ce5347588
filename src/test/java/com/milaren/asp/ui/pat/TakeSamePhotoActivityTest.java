package com.milaren.asp.ui.pat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;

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
import org.robolectric.annotation.GraphicsMode;

// Take the same photo on Robolectric's camera service: the picture goes to the one-key editor.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = TestHost.ShotImage.class, qualifiers = TestHost.PHONE)
public class TakeSamePhotoActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        App.Companion.saveAccessToken("token");
    }

    @Test
    public void pictureTakenGoesToTheEditorWithTheScript() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestHost.addBackCamera();
        // Opened as a template's "take the same" button opens it (TakeSamePhotoActivity.Launcher).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeSamePhotoActivity.class)
                .putExtra("id", "7").putExtra("scriptTile", "Blue hour").putExtra("materialName", "Lamp")
                .putExtra("autoScript", "{\"exposure\":53}");
        TakeSamePhotoActivity activity = Robolectric.buildActivity(TakeSamePhotoActivity.class, intent).setup().get();
        TestHost.surfaceReady(activity.previewView);
        TestHost.waitFor(() -> activity.captureSession != null);

        TestHost.assertShown(activity.findViewById(R.id.bt_take_picture));
        activity.findViewById(R.id.bt_take_picture).performClick();
        TestHost.shoot(activity.imageReader);
        TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OneKeyBeautifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cacheBitmap", next.getStringExtra("path"));
        assertEquals("Blue hour", next.getStringExtra("scriptTile"));
        assertEquals("{\"exposure\":53}", next.getStringExtra("autoScript"));
        Bitmap picture = App.cacheBitmap;
        assertEquals(64, picture.getWidth());
        assertEquals("0213", App.authCode);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void panoramaTabCancelsThePendingAutofocusTriggerOnTheNewSession() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestHost.addBackCamera();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeSamePhotoActivity.class).putExtra("id", "7");
        TakeSamePhotoActivity activity = Robolectric.buildActivity(TakeSamePhotoActivity.class, intent).setup().get();
        TestHost.surfaceReady(activity.previewView);
        TestHost.waitFor(() -> activity.captureSession != null);

        TestHost.shot("pat-take-same", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().tbMoreType);
        activity.getBinding().tbMoreType.getTabAt(1).select();
        assertTrue(TestHost.waitFor(() -> activity.previewRequestBuilder != null && Integer.valueOf(CameraMetadata.CONTROL_AF_TRIGGER_CANCEL)
                .equals(activity.previewRequestBuilder.get(CaptureRequest.CONTROL_AF_TRIGGER))));
    }
}
