package app.album2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.album.activity.AlbumDetailActivity;
import com.easy.core.album.activity.AlbumDirectoryActivity;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import album2.AlbumLauncher;
import album3.ImageItem;
import config.AlbumConfig;

// The stacked album screens: a pick in a folder's screen closes the folder list under it too and
// hands the picked image to the caller.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StackedActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.attachMediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        AlbumConfig.albumLauncher.maxCount = 9;
        AlbumConfig.albumLauncher.mode = 1;
        AlbumConfig.albumLauncher.gifEnabled = false;
    }

    @Test
    public void aPickInTheFolderClosesTheStackAndIsHandedBack() throws Exception {
        TestHost.putImage("Camera", "a.png", 80, 1000);
        File image = TestHost.putImage("Camera", "b.png", 80, 2000);
        TestHost.putImage("Screenshots", "c.png", 80, 3000);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ImageItem> picked = new ArrayList<>();
        AlbumLauncher.openDirectories(picked::addAll);
        Intent next = shadowOf(host).getNextStartedActivity();
        AlbumDirectoryActivity directory = Robolectric.buildActivity(AlbumDirectoryActivity.class, next).setup().get();
        RecyclerView list = directory.findViewById(R.id.rcv_album_list);
        assertTrue(TestHost.waitFor(() -> directory.adapter.getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        AlbumDetailActivity detail = Robolectric.buildActivity(AlbumDetailActivity.class,
                shadowOf(directory).getNextStartedActivity()).setup().get();
        RecyclerView grid = detail.findViewById(R.id.rcv_album_detail);
        Thread.sleep(250);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check).performClick();
        detail.findViewById(R.id.album_finish).performClick();

        assertTrue(detail.isFinishing());
        assertTrue(directory.isFinishing());
        assertEquals(1, picked.size());
        assertEquals(image.getAbsolutePath(), picked.get(0).getPath());
    }
}
