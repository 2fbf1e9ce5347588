package com.milaren.asp.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import com.milaren.asp.TestHost;
import com.milaren.asp.ui.pat.video.PreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

// The video picker lists the media store's videos (not its other files) and hands the tapped
// one's path to the video preview.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectVideoActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.attachMediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static File putVideo(String name, long dateAdded) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Video");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[2048]);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.DATE_ADDED, dateAdded);
        values.put(MediaStore.Video.Media.DURATION, 3000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    @Test
    public void listsTheVideosAndHandsTheTappedOneToThePreview() throws Exception {
        putVideo("old.mp4", 1000);
        File newest = putVideo("new.MOV", 2000);
        putVideo("notes.txt", 3000);
        SelectVideoActivity picker = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> picker.videoAdapter != null && picker.videoAdapter.getCount() == 2));
        assertEquals(1, picker.folderAdapter.folders.size());

        TestHost.shot("select_video", picker.getWindow().getDecorView());
        TestHost.assertShown(picker.gridView.getChildAt(0));
        picker.gridView.performItemClick(null, 0, 0);
        Intent preview = shadowOf(picker).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(newest.getAbsolutePath(), preview.getStringExtra("path"));
        assertTrue(picker.isFinishing());
    }
}
