package ui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.BgmItem;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import app.screen.DateUtils;
import storage.StorageHelper;

// The music picker: the list comes from the stand-in, a tapped track downloads
// into the audio folder and plays through Android's MediaPlayer (Robolectric's, which is told the
// downloaded file's length as a device's decoder would find it).
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicDialogTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
    }

    @Test
    public void aTrackFromTheStandInDownloadsAndPlays() throws Exception {
        // Opened as the video preview's music button opens it, over an activity in the app's theme.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        FragmentActivity preview = host.setup().get();
        MusicDialog dialog = new MusicDialog();
        dialog.showDialog(preview.getSupportFragmentManager());
        assertTrue(TestHost.waitFor(() -> dialog.adapter4.getItemCount() == 2 && dialog.adapter4.getViewByPosition(0, R.id.iv_playst) != null));

        File track = new File(StorageHelper.getDownloadRoot(preview) + "/audio/MorningWalk.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(track)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        TestHost.shot("music", dialog.requireView().getRootView());
        TestHost.assertShown(dialog.adapter4.getViewByPosition(0, R.id.iv_playst));
        dialog.adapter4.getViewByPosition(0, R.id.iv_playst).performClick();
        BgmItem item = (BgmItem) dialog.adapter4.getItem(0);
        assertTrue(TestHost.waitFor(() -> DateUtils.formatDuration(1).equals(item.getTotalTime())));
        assertEquals(16044, track.length());
        assertEquals(0, dialog.adapter4.selectedPosition);

        dialog.adapter4.getViewByPosition(0, R.id.iv_playst).performClick();
        assertTrue(TestHost.waitFor(() -> dialog.mediaPlayer != null && dialog.mediaPlayer.isPlaying()));
    }
}
