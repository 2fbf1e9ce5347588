package ui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.BgmItem;
import com.milaren.asp.ui.index.PreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;

import app.screen.DateUtils;
import app.ui.menu.ClickRouter;
import storage.StorageHelper;

// The music picker over the preview: the list comes from the stand-in, a tapped track downloads
// into the audio folder and plays through Android's MediaPlayer (Robolectric's, which is told the
// downloaded file's length as a device's decoder would find it).
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicDialogTest {

    private String base;

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        base = TestHost.backend().getBaseUrl();
    }

    @Test
    public void aTrackFromTheStandInDownloadsAndPlays() throws Exception {
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add(base + "static/picture-1.png");
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putStringArrayListExtra("data", pictures)).setup().get();
        new ClickRouter(3, preview).onClick(null);
        MusicDialog dialog = (MusicDialog) preview.getSupportFragmentManager().getFragments().get(0);
        assertTrue(TestHost.waitFor(() -> dialog.adapter4.getItemCount() == 2 && dialog.adapter4.getViewByPosition(0, R.id.iv_playst) != null));

        File track = new File(StorageHelper.getDownloadRoot(preview) + "/audio/MorningWalk.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(track)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        dialog.adapter4.getViewByPosition(0, R.id.iv_playst).performClick();
        BgmItem item = (BgmItem) dialog.adapter4.getItem(0);
        assertTrue(TestHost.waitFor(() -> DateUtils.formatDuration(1).equals(item.getTotalTime())));
        assertEquals(8044, track.length());
        assertEquals(0, dialog.adapter4.selectedPosition);

        dialog.adapter4.getViewByPosition(0, R.id.iv_playst).performClick();
        assertTrue(TestHost.waitFor(() -> dialog.mediaPlayer != null && dialog.mediaPlayer.isPlaying()));
    }
}
