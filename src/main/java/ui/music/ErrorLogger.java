/*
 * Logs every MediaPlayer error and returns false, which tells the player that the error was not
 * handled.
 */
package ui.music;

import android.media.MediaPlayer;

import logging.Logger2;

public final class ErrorLogger implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        Logger2.log(OnErrorLog.INSTANCE);
        return false;
    }
}
