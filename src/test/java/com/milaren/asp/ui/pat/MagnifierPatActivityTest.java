package com.milaren.asp.ui.pat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.crop.SaveSuccessDialog;

// The magnifier camera on Robolectric's camera service: the picture is saved to the gallery.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = TestHost.ShotImage.class, qualifiers = TestHost.PHONE)
public class MagnifierPatActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        TestHost.attachMediaStore();
    }

    @Test
    public void pictureTakenIsSavedToTheGallery() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestHost.addBackCamera();
        MagnifierPatActivity activity = Robolectric.buildActivity(MagnifierPatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MagnifierPatActivity.class)).setup().get();
        TestHost.surfaceReady(activity.previewView);
        TestHost.waitFor(() -> activity.captureSession != null);
        // The small bar takes the lens's focus range (0.1 m closest: 100 steps).
        TestHost.assertShown(activity.seekBar);
        assertEquals(100, activity.seekBar.getMax());

        TestHost.assertShown(activity.findViewById(R.id.bt_take_picture));
        activity.findViewById(R.id.bt_take_picture).performClick();
        TestHost.shoot(activity.imageReader);
        TestHost.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SaveSuccessDialog));

        try (Cursor saved = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, "mime_type=?", new String[]{"image/jpeg"}, null)) {
            assertEquals(1, saved.getCount());
        }
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SaveSuccessDialog));
    }
}
