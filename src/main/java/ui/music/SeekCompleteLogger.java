/*
 * After each completed seek, logs the player's position through PlayerPositionLog, which reads it
 * when the message is built.
 */
package ui.music;

import android.media.MediaPlayer;

import logging.Logger2;

public final class SeekCompleteLogger implements MediaPlayer.OnSeekCompleteListener {
    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        Logger2.log(new PlayerPositionLog(mp));
    }
}
