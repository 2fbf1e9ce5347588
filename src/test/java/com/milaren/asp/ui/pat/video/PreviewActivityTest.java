package com.milaren.asp.ui.pat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.view.Surface;
import android.view.View;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

// The video preview on Robolectric's MediaExtractor and MediaPlayer; the surface is the one the
// preview's GL renderer hands the player once its GL surface exists.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreviewActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    @Test
    public void opensOnAVideoAndPlaysIt() throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4").getPath();
        DataSource source = DataSource.toDataSource(path);
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 640, 480), new byte[16]);
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), new byte[16]);
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Opened as the video picker opens it, with the clip's path.
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("path", path)).setup().get();
        activity.getBinding().videoView.playerWrapper.setSurface(new Surface(new SurfaceTexture(0)));
        // Prepared: the bar spans the clip's 5 seconds and the play button shows.
        assertTrue(TestHost.waitFor(() -> activity.getBinding().sbBar.getMax() == 5));
        assertEquals(View.VISIBLE, activity.getBinding().ivPlay.getVisibility());

        activity.getBinding().ivPlay.performClick();
        assertTrue(activity.getBinding().videoView.playerWrapper.mediaPlayer.isPlaying());
        assertEquals(View.GONE, activity.getBinding().ivPlay.getVisibility());
    }
}
