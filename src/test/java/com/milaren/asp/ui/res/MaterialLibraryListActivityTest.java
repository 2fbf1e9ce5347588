package com.milaren.asp.ui.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.res.fragment.MaterialLibraryPictureFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.material.MaterialLibraryFragment;
import app.toolbar.DefaultToolbar;
import model.PictureGroup;

import java.text.SimpleDateFormat;
import java.util.Date;

// The material library's first tab lists the pictures the app saved under its own folder, read from
// the media store, and its second tab the videos.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialLibraryListActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.attachMediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void listsThePicturesOfTheAppsFolder() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        TestHost.putImage("爱饰拍", "one.png", 80, now - 60);
        TestHost.putImage("爱饰拍", "two.png", 80, now - 30);
        TestHost.putImage("Camera", "other.png", 80, now);

        MaterialLibraryListActivity activity = Robolectric.buildActivity(MaterialLibraryListActivity.class).setup().get();
        MaterialLibraryFragment library = (MaterialLibraryFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(TestHost.waitFor(() -> library.getAdapter().currentFragment instanceof MaterialLibraryPictureFragment));
        MaterialLibraryPictureFragment pictures = (MaterialLibraryPictureFragment) library.getAdapter().currentFragment;
        assertTrue(TestHost.waitFor(() -> pictures.getMediaCount() == 2));
        TestHost.shot("material_library", activity.getWindow().getDecorView());
        TestHost.assertShown(pictures.requireView());
    }

    // A picture's selection mark shows only once "管理" puts the page in selection, and a tapped
    // picture is counted as selected.
    @Test
    public void managedPicturesShowTheirSelectionMark() throws Exception {
        TestHost.putImage("爱饰拍", "one.png", 80, System.currentTimeMillis() / 1000);
        MaterialLibraryListActivity activity = Robolectric.buildActivity(MaterialLibraryListActivity.class).setup().get();
        MaterialLibraryFragment library = (MaterialLibraryFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(TestHost.waitFor(() -> library.getAdapter().currentFragment instanceof MaterialLibraryPictureFragment
                && ((MaterialLibraryPictureFragment) library.getAdapter().currentFragment).getMediaCount() == 1));
        MaterialLibraryPictureFragment pictures = (MaterialLibraryPictureFragment) library.getAdapter().currentFragment;
        RecyclerView list = pictures.requireView().findViewById(R.id.rc_list);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSelect).isShown());
        ((DefaultToolbar) library.getStore()).getRightContainer().getChildAt(0).performClick();
        TestHost.clickItem(list, 1, 0);
        TestHost.shot("material_library_picture_selected", activity.getWindow().getDecorView());
        TestHost.assertShown(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSelect));
        assertEquals("已选1项", library.getBinding().tvDeleteNum.getText().toString());
    }

    // The second tab lists the app's videos, each showing its length.
    @Test
    public void videosShowTheirDuration() throws Exception {
        ContentValues video = new ContentValues();
        video.put(MediaStore.Video.Media.DATA, "/sdcard/DCIM/爱饰拍/clip.mp4");
        video.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        video.put(MediaStore.Video.Media.DURATION, 65000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);
        MaterialLibraryListActivity activity = Robolectric.buildActivity(MaterialLibraryListActivity.class).setup().get();
        MaterialLibraryFragment library = (MaterialLibraryFragment) activity.getSupportFragmentManager().getFragments().get(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertTrue(TestHost.waitFor(() -> library.getAdapter().currentFragment instanceof MaterialLibraryPictureFragment
                && ((MaterialLibraryPictureFragment) library.getAdapter().currentFragment).getMediaCount() == 1));
        RecyclerView list = ((MaterialLibraryPictureFragment) library.getAdapter().currentFragment).requireView().findViewById(R.id.rc_list);
        shadowOf(Looper.getMainLooper()).idle();
        TextView duration = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_duration);
        TestHost.assertShown(duration);
        assertEquals("01:05", duration.getText().toString());
    }

    // A picture the app saved, deleted from a handed-on collection, leaves its group's header and
    // stays gone once the pictures are grouped anew.
    @Test
    public void aDeletedPictureStaysGoneAfterRegrouping() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        TestHost.putImage("爱饰拍", "one.png", 80, now);
        TestHost.putImage("爱饰拍", "two.png", 80, now);
        ContentValues mine = new ContentValues();
        mine.put(MediaStore.MediaColumns.OWNER_PACKAGE_NAME, RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().getContentResolver().update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mine, null, null);
        String day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now * 1000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialLibraryListActivity.class).putExtra("data",
                "[{\"uri\":\"content://media/external/images/media/1\",\"addTime\":\"" + day + "\"},"
                + "{\"uri\":\"content://media/external/images/media/2\",\"addTime\":\"" + day + "\"}]");
        MaterialLibraryListActivity activity = Robolectric.buildActivity(MaterialLibraryListActivity.class, intent).setup().get();
        MaterialLibraryFragment library = (MaterialLibraryFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(TestHost.waitFor(() -> library.getAdapter().currentFragment instanceof MaterialLibraryPictureFragment
                && ((MaterialLibraryPictureFragment) library.getAdapter().currentFragment).getMediaCount() == 2));
        MaterialLibraryPictureFragment pictures = (MaterialLibraryPictureFragment) library.getAdapter().currentFragment;
        ((DefaultToolbar) library.getStore()).getRightContainer().getChildAt(0).performClick();
        RecyclerView list = pictures.requireView().findViewById(R.id.rc_list);
        TestHost.clickItem(list, 1, 0);
        pictures.deleteSelected();
        assertEquals(1, pictures.getMediaCount());
        assertEquals(1, ((PictureGroup) ((MaterialLibraryPictureFragment.MaterialLibraryPictureAdapter) list.getAdapter()).getItem(0)).getItems().size());
        pictures.setPageType(2);
        assertEquals(1, pictures.getMediaCount());
    }
}
