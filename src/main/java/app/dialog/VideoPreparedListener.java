/*
 * On prepare, attaches a VideoInfoListener for the same dialog to the player, so info handling is
 * set up only once the player is prepared.
 */
package app.dialog;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final IndexAdDialog dialog;
    public VideoPreparedListener(IndexAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnInfoListener(new VideoInfoListener(this.dialog));
    }
}
