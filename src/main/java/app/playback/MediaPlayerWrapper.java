package app.playback;

import android.media.MediaPlayer;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a list of video files one after another on a Surface through one MediaPlayer and reports
 * prepare / start / pause / completion to a Listener. The first file is prepared asynchronously
 * once both the paths and the surface are set.
 */
public class MediaPlayerWrapper implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /** Playback events; onFrameReady is reported by the view that draws the frames. */
    public interface Listener {
        void onVideoPrepare();

        void onVideoStart();

        void onPaused();

        void onCompletion(MediaPlayer mp);

        void onFrameReady(FrameBounds info);
    }

    public final MediaPlayer mediaPlayer = new MediaPlayer();
    private final List<String> paths = new ArrayList<>();
    private int index;
    private Surface surface;
    private Listener listener;
    private boolean prepared;
    private boolean released;

    public MediaPlayerWrapper() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The files to play in order; null entries are skipped. */
    public void setDataSource(List<String> paths) {
        this.paths.clear();
        for (String p : paths) {
            if (p != null) {
                this.paths.add(p);
            }
        }
        index = 0;
        prepareCurrent();
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (!released) {
            mediaPlayer.setSurface(surface);
        }
        prepareCurrent();
    }

    private void prepareCurrent() {
        if (released || surface == null || index >= paths.size()) {
            return;
        }
        try {
            prepared = false;
            mediaPlayer.reset();
            mediaPlayer.setSurface(surface);
            mediaPlayer.setDataSource(paths.get(index));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            prepared = false;
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (listener != null) {
            listener.onVideoPrepare();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (index + 1 < paths.size()) {
            index++;
            prepareCurrent();
            return;
        }
        if (listener != null) {
            listener.onCompletion(mp);
        }
    }

    public void startPlayback() {
        if (!prepared) {
            return;
        }
        mediaPlayer.start();
        if (listener != null) {
            listener.onVideoStart();
        }
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (listener != null) {
                listener.onPaused();
            }
        }
    }

    /** Back to the start of the current file. */
    public void onReset() {
        if (prepared) {
            mediaPlayer.seekTo(0);
        }
    }

    public void seekTo(int msec) {
        if (prepared) {
            mediaPlayer.seekTo(msec);
        }
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    /** Length of the current file in ms, 0 before it is prepared. */
    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    /** Position in the current file in ms, 0 before it is prepared. */
    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** Stops and drops the loaded file; the player can be given new files. */
    public void release() {
        prepared = false;
        if (!released) {
            mediaPlayer.reset();
        }
    }

    /** Frees the player; nothing can be played afterwards. */
    public void destroy() {
        prepared = false;
        released = true;
        mediaPlayer.release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
