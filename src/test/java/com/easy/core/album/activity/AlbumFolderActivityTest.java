package com.easy.core.album.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.user.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import album2.AlbumModel;
import album3.ImageItem;
import config.AlbumConfig;

// The album reads the media store through its own loader: the test puts real PNGs on storage and
// their rows into the media store, opens the album the way the release screen does and picks.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
public class AlbumFolderActivityTest {

    // The launcher's settings are process-wide; each test starts as a fresh process has them.
    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        AlbumConfig.albumLauncher.maxCount = 9;
        AlbumConfig.albumLauncher.mode = 1;
        AlbumConfig.albumLauncher.title = "最近照片";
        AlbumConfig.albumLauncher.gifEnabled = false;
        TestHost.attachMediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    // The check ignores a tap within 200 ms of the last one.
    private static void tapCheck(RecyclerView grid, int position) throws InterruptedException {
        Thread.sleep(250);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        View check = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.check);
        TestHost.assertShown(check);
        check.performClick();
    }

    private static AlbumFolderActivity openStartedAlbum() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlbumFolderActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AlbumFolderActivity.class, next).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsTheMediaStoreImagesAndHandsThePickedOnesToTheFeedbackScreen() throws Exception {
        File older = TestHost.putImage("Camera", "older.png", 80, 1000);
        File newer = TestHost.putImage("Camera", "newer.png", 80, 2000);
        TestHost.putImage("Screenshots", "shot.png", 80, 1500);
        TestHost.putImage("Camera", "tiny.png", 8, 3000);

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // A tap on the add tile, the feedback screen's one item.
        feedback.picAdapter.getOnItemClickListener().onItemClick(feedback.picAdapter, feedback.findViewById(com.milaren.asp.R.id.rc_select_pic), 0);
        AlbumFolderActivity album = openStartedAlbum();

        // The recent album: the three images of 10 KB or more, newest first.
        assertTrue(TestHost.waitFor(() -> album.adapter.getItemCount() == 3));
        TestHost.assertShown(album.findViewById(R.id.album_title));
        assertEquals("最近照片", ((TextView) album.findViewById(R.id.album_title)).getText().toString());
        RecyclerView grid = album.findViewById(R.id.rc_list);
        tapCheck(grid, 0);
        tapCheck(grid, 2);
        // A cell is a square of the four-column grid, its picture filling it.
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        TestHost.assertShown(cell.findViewById(R.id.iv_picture));
        assertEquals(cell.getWidth(), cell.findViewById(R.id.iv_picture).getHeight());
        assertTrue(cell.getHeight() < grid.getHeight() / 2);
        TestHost.assertShown(album.findViewById(R.id.album_finish));
        assertEquals("完成(2/9)", ((TextView) album.findViewById(R.id.album_finish)).getText().toString());
        TestHost.shot("album-folder", album.getWindow().getDecorView());

        album.findViewById(R.id.album_finish).performClick();
        assertTrue(album.isFinishing());
        List<ImageItem> picked = feedback.picAdapter.getData();
        assertEquals(3, picked.size());
        assertEquals(newer.getAbsolutePath(), picked.get(0).getPath());
        assertEquals(older.getAbsolutePath(), picked.get(1).getPath());
    }

    @Test
    public void aPickBeyondTheLimitIsRefused() throws Exception {
        TestHost.putImage("Camera", "a.png", 80, 1000);
        TestHost.putImage("Camera", "b.png", 80, 2000);
        AlbumConfig.albumLauncher.maxCount = 1;
        AlbumModel.instance.images.clear();
        AlbumFolderActivity album = Robolectric.buildActivity(AlbumFolderActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> album.adapter.getItemCount() == 2));

        RecyclerView grid = album.findViewById(R.id.rc_list);
        tapCheck(grid, 0);
        tapCheck(grid, 1);
        assertEquals("最多选择1张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AlbumModel.instance.images.size());
        assertEquals("完成(1/1)", ((TextView) album.findViewById(R.id.album_finish)).getText().toString());
    }

    @Test
    public void aTappedImageOpensThePreviewWhereItsCheckPicksIt() throws Exception {
        File image = TestHost.putImage("Camera", "a.png", 80, 1000);
        AlbumModel.instance.images.clear();
        AlbumFolderActivity album = Robolectric.buildActivity(AlbumFolderActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> album.adapter.getItemCount() == 1));
        RecyclerView grid = album.findViewById(R.id.rc_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("position", 0));
        AlbumPreviewActivity preview = Robolectric.buildActivity(AlbumPreviewActivity.class, next).setup().get();
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.album_title)).getText().toString());
        preview.findViewById(R.id.ll_check).performClick();
        assertEquals(image.getAbsolutePath(), AlbumModel.instance.images.get(0).getPath());
        assertEquals("完成(1/9)", ((TextView) preview.findViewById(R.id.album_finish)).getText().toString());
    }
}
