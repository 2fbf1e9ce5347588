package com.easy.core.album.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.easy.core.R;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import config.AlbumConfig;

// The directory screen lists the media store's folders; a tapped folder opens its images.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumDirectoryActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.attachMediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        AlbumConfig.albumLauncher.mode = 1;
        AlbumConfig.albumLauncher.title = "最近照片";
        AlbumConfig.albumLauncher.gifEnabled = false;
    }

    @Test
    public void aTappedFolderOpensItsImages() throws Exception {
        TestHost.putImage("Camera", "a.png", 80, 1000);
        TestHost.putImage("Camera", "b.png", 80, 2000);
        TestHost.putImage("Screenshots", "c.png", 80, 3000);
        AlbumDirectoryActivity directory = Robolectric.buildActivity(AlbumDirectoryActivity.class).setup().get();
        // The recent album first, then the folders by their number of images.
        assertTrue(TestHost.waitFor(() -> directory.adapter.getItemCount() == 3
                && directory.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.rcv_album_list).findViewHolderForAdapterPosition(1) != null));
        androidx.recyclerview.widget.RecyclerView list = directory.findViewById(R.id.rcv_album_list);
        TestHost.shot("album_directory", directory.getWindow().getDecorView());
        TestHost.assertShown(list.findViewHolderForAdapterPosition(1).itemView);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Camera", next.getStringExtra("folderName"));
        AlbumDetailActivity detail = Robolectric.buildActivity(AlbumDetailActivity.class, next).setup().get();
        assertEquals("Camera", ((TextView) detail.findViewById(R.id.album_title)).getText().toString());
        androidx.recyclerview.widget.RecyclerView grid = detail.findViewById(R.id.rcv_album_detail);
        TestHost.shot("album_detail", detail.getWindow().getDecorView());
        TestHost.assertShown(detail.findViewById(R.id.album_title));
        TestHost.assertShown(grid);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyMediaStoreListsNoFolders() throws Exception {
        AlbumDirectoryActivity directory = Robolectric.buildActivity(AlbumDirectoryActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> directory.progressBar.getVisibility() == View.GONE));
        assertEquals(0, directory.adapter.getItemCount());
        assertEquals(0, directory.mediaList.size());
    }
}
