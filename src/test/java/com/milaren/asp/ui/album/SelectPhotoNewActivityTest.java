package com.milaren.asp.ui.album;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The photo picker lists the media store's images, newest first.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectPhotoNewActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.attachMediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void listsTheMediaStoreImages() throws Exception {
        TestHost.putImage("Camera", "a.png", 80, 1000);
        TestHost.putImage("Screenshots", "b.png", 80, 2000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPhotoNewActivity.class)
                .putExtra("isShowCamera", false);
        SelectPhotoNewActivity picker = Robolectric.buildActivity(SelectPhotoNewActivity.class, intent).setup().get();
        assertTrue(TestHost.waitFor(() -> picker.getPhotoAdapter().getItemCount() == 2));
    }
}
