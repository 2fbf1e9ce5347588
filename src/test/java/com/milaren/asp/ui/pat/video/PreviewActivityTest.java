package com.milaren.asp.ui.pat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.milaren.asp.R;

import dialog.MessageDialog;
import storage.StorageHelper;
import ui.music.MusicDialog;

// The video preview on Robolectric's MediaExtractor and MediaPlayer; the surface is the one the
// preview's GL renderer hands the player once its GL surface exists.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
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

        TestHost.assertShown(activity.getBinding().videoView);
        TestHost.assertShown(activity.getBinding().ivPlay);
        activity.getBinding().ivPlay.performClick();
        assertTrue(activity.getBinding().videoView.playerWrapper.mediaPlayer.isPlaying());
        assertEquals(View.GONE, activity.getBinding().ivPlay.getVisibility());
    }

    // A chosen track is cut to the clip's length: the music picker opened by the music button
    // downloads the track, the decoder (Robolectric's, fed the downloaded bytes as the track's
    // 16-bit samples) writes them under a WAV header, and the preview's player takes the cut file.
    @Test
    public void aChosenTrackIsCutForTheVideo() throws Exception {
        byte[] wav = cutTheFirstTrack(2);
        byte[] samples = Files.readAllBytes(new File(StorageHelper.getDownloadRoot(RuntimeEnvironment.getApplication())
                + "/audio/MorningWalk.mp3").toPath());
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertTrue(Arrays.equals(samples, Arrays.copyOfRange(wav, 44, wav.length)));
    }

    // A mono track is cut as the stereo it is written out in: each sample twice, and a header of
    // two channels.
    @Test
    public void aMonoTrackIsCutAsStereo() throws Exception {
        byte[] wav = cutTheFirstTrack(1);
        assertEquals(2 * 16044, wav.length - 44);
        assertEquals(2, wav[22]);
    }

    // A track whose format tells no duration isn't cut: the preview's player takes the chosen
    // track itself.
    @Test
    public void aTrackWithoutADurationIsPlayedUncut() throws Exception {
        PreviewActivity activity = chooseTheFirstTrack(MediaFormat.createAudioFormat("audio/mpeg", 44100, 2));
        assertEquals(StorageHelper.getDownloadRoot(activity) + "/audio/MorningWalk.mp3", activity.getAudioPath());
    }

    // The music picker's first track, chosen on a 5-second clip's preview and decoded as 16-bit
    // samples in the given channel count, is cut and handed to the preview's player; returns the cut
    // file's bytes.
    private byte[] cutTheFirstTrack(int channels) throws Exception {
        MediaFormat format = MediaFormat.createAudioFormat("audio/mpeg", 44100, channels);
        format.setInteger("bit-width", 16);
        format.setLong(MediaFormat.KEY_DURATION, 90_000L);
        PreviewActivity activity = chooseTheFirstTrack(format);
        File cut = new File(RuntimeEnvironment.getApplication().getCacheDir(), "audio/MorningWalk_cut.wav");
        assertEquals(cut.getPath(), activity.getAudioPath());
        return Files.readAllBytes(cut.toPath());
    }

    // A track the extractor finds nothing in, taken though its sample rate can't be told, isn't cut
    // or played: the user is told and the loading dialog closes.
    @Test
    public void aTrackWithNothingInItIsNotPlayed() throws Exception {
        PreviewActivity activity = saveTheFirstTrack(null);
        TestHost.confirmDialog(activity);
        assertTrue(TestHost.waitFor(() -> "解码失败".equals(ShadowToast.getTextOfLatestToast()) && !activity.getLoadingDialog().isShowing()));
        assertFalse(activity.getPrepared());
    }

    // The music picker's first track, chosen on a 5-second clip's preview with the given format,
    // once the preview's player has taken what the track was made into.
    private PreviewActivity chooseTheFirstTrack(MediaFormat format) throws Exception {
        PreviewActivity activity = saveTheFirstTrack(format);
        assertTrue(TestHost.waitFor(() -> activity.getPrepared()));
        return activity;
    }

    // The music picker's first track, chosen on a 5-second clip's preview and saved; the extractor
    // finds it of the given format, or with no track when that is null.
    private PreviewActivity saveTheFirstTrack(MediaFormat format) throws Exception {
        TestHost.backend();
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4").getPath();
        DataSource source = DataSource.toDataSource(path);
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 640, 480), new byte[16]);
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), new byte[16]);
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(5000, 0));
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("path", path)).setup().get();
        activity.getBinding().videoView.playerWrapper.setSurface(new Surface(new SurfaceTexture(0)));
        assertTrue(TestHost.waitFor(() -> activity.getBinding().sbBar.getMax() == 5));

        activity.getBinding().tvMusic.performClick();
        MusicDialog dialog = TestHost.shownFragment(activity, MusicDialog.class);
        assertTrue(TestHost.waitFor(() -> dialog.adapter4.getItemCount() == 2 && dialog.adapter4.getViewByPosition(0, R.id.iv_playst) != null));
        File track = new File(StorageHelper.getDownloadRoot(activity) + "/audio/MorningWalk.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.fromFile(track)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        dialog.adapter4.getViewByPosition(0, R.id.iv_playst).performClick();
        assertTrue(TestHost.waitFor(() -> dialog.adapter4.selectedPosition == 0 && track.length() == 16044));

        if (format != null) {
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(track.getPath()), format, Files.readAllBytes(track.toPath()));
        }
        File cut = new File(RuntimeEnvironment.getApplication().getCacheDir(), "audio/MorningWalk_cut.wav");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.fromFile(cut)), new ShadowMediaPlayer.MediaInfo(90, 0));
        dialog.getBinding().ivSave.performClick();
        return activity;
    }

    // Saving with music: the clip's video track and the music's audio track go into one file,
    // which lands in the media store as the exported video.
    @Test
    public void savingMuxesTheMusicIntoTheVideo() throws Exception {
        TestHost.signIn("13800000001", "asp-test-1");
        TestHost.attachMediaStore();
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4").getPath();
        DataSource source = DataSource.toDataSource(path);
        byte[] frames = "video-frames".getBytes("US-ASCII");
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 640, 480), frames);
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), new byte[16]);
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(5000, 0));
        String music = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.mp3").getPath();
        byte[] sound = "music-samples".getBytes("US-ASCII");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(music), MediaFormat.createAudioFormat("audio/mpeg", 44100, 2), sound);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("path", path)).setup().get();
        activity.getBinding().videoView.playerWrapper.setSurface(new Surface(new SurfaceTexture(0)));
        assertTrue(TestHost.waitFor(() -> activity.getBinding().sbBar.getMax() == 5));
        activity.setMusicPath(music);

        activity.getBinding().ivSave.performClick();
        assertTrue(TestHost.waitFor(() -> "视频已导出保存".contentEquals(activity.getBinding().tvContent.getText())));
        assertEquals(View.VISIBLE, activity.getBinding().llShareMenu.getVisibility());
        try (Cursor rows = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, null, null, null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            try (InputStream in = activity.getContentResolver().openInputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, rows.getLong(0)))) {
                assertEquals("video-framesmusic-samples", new String(in.readAllBytes(), "US-ASCII"));
            }
        }
    }

    // A video that isn't there has no tracks: the preview says it can't show it, and its button
    // closes the preview.
    @Test
    public void aMissingVideoIsRefused() throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.mp4").getPath();
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("path", path)).setup().get();
        MessageDialog<?> dialog = TestHost.shownFragment(activity, MessageDialog.class);
        assertEquals("不支持该视频", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());
        dialog.requireView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
