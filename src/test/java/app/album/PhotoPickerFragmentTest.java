package app.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.index.ContestNavigator;
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity;
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyPhotoSelectActivity;
import com.milaren.asp.ui.user.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

// One-tap beautify (feature 0202) picks its photo in this fragment: the media store's folders,
// one photo at most, and the picked one handed on to the beautify screen.
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.attachMediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void listsTheFoldersAndHandsOnThePickUpToTheLimit() throws Exception {
        TestHost.putImage("Camera", "a.png", 80, 1000);
        TestHost.putImage("Screenshots", "b.png", 80, 2000);
        File newest = TestHost.putImage("Camera", "c.png", 80, 3000);
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(new ContestNavigator().navigate(host, "0202", null));
        OneKeyBeautifyPhotoSelectActivity screen = Robolectric.buildActivity(OneKeyBeautifyPhotoSelectActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        PhotoPickerFragment picker = screen.mAllPhotosFragment;
        assertTrue(TestHost.waitFor(() -> picker.dataLoaded));
        assertEquals(2, picker.folders.size());
        assertEquals(3, picker.imageAdapter.getCount());

        picker.imageAdapter.getView(0, null, picker.imageGrid).findViewById(R.id.itemCheck).performClick();
        View second = picker.imageAdapter.getView(1, null, picker.imageGrid);
        second.findViewById(R.id.itemCheck).performClick();
        assertEquals(1, picker.imageAdapter.selected.size());
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(OneKeyBeautifyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(newest.getAbsolutePath(), started.getStringExtra("path"));
    }
}
