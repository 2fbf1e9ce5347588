package com.milaren.asp.ui.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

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

// The material library's first tab lists the pictures the app saved under its own folder, read from
// the media store.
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
}
