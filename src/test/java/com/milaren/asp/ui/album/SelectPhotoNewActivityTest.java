package com.milaren.asp.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.annotation.GraphicsMode;

// The photo picker lists the media store's images, newest first, and shows one folder's.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
public class SelectPhotoNewActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.attachMediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsTheMediaStoreImages() throws Exception {
        TestHost.putImage("Camera", "a.png", 80, 1000);
        TestHost.putImage("Screenshots", "b.png", 80, 2000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPhotoNewActivity.class)
                .putExtra("isShowCamera", false);
        SelectPhotoNewActivity picker = Robolectric.buildActivity(SelectPhotoNewActivity.class, intent).setup().get();
        assertTrue(TestHost.waitFor(() -> picker.getPhotoAdapter().getItemCount() == 2));
        // The title bar and the grid's cells, squares of the three-column grid with their picture
        // filling them.
        TestHost.assertShown(picker.getBinding().ibCancle);
        TestHost.assertShown(picker.getBinding().tvTitle);
        android.view.View cell = picker.getBinding().rcList.findViewHolderForAdapterPosition(1).itemView;
        android.view.View picture = cell.findViewById(com.milaren.asp.R.id.image);
        TestHost.assertShown(picture);
        assertEquals(cell.getWidth(), picture.getWidth());
        assertEquals(cell.getWidth(), picture.getHeight());
        assertTrue(cell.getHeight() < picker.getBinding().rcList.getHeight() / 2);
        TestHost.shot("select-photo", picker.getWindow().getDecorView());
    }

    // The title bar opens the folder menu (its anim is the code's numeric id); a folder chosen
    // there fills the grid with its pictures, names the title and closes the menu.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void choosesAFolderFromTheTitleMenu() throws Exception {
        TestHost.putImage("Camera", "a.png", 80, 1000);
        TestHost.putImage("Camera", "b.png", 80, 2000);
        TestHost.putImage("Screenshots", "c.png", 80, 3000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPhotoNewActivity.class)
                .putExtra("isShowCamera", false);
        SelectPhotoNewActivity picker = Robolectric.buildActivity(SelectPhotoNewActivity.class, intent).setup().get();
        assertTrue(TestHost.waitFor(() -> picker.getPhotoAdapter().getItemCount() == 3));
        picker.getBinding().llTitle.performClick();
        assertTrue(picker.getFolderPopup().isShowing());
        SelectPhotoNewActivity.FolderAdapter folders = picker.getFolderAdapter();
        assertEquals(3, folders.getItemCount());
        int screenshots = folders.getData().get(1).name.equals("Screenshots") ? 1 : 2;
        TestHost.clickItem(picker.getFolderPopup().getContentView().findViewById(com.milaren.asp.R.id.rv_list),
                screenshots, 0);
        assertEquals(1, picker.getPhotoAdapter().getItemCount());
        assertTrue(picker.getPhotoAdapter().getItem(0).path.endsWith("c.png"));
        assertEquals("Screenshots", picker.getBinding().tvTitle.getText().toString());
        assertFalse(picker.getFolderPopup().isShowing());
    }
}
