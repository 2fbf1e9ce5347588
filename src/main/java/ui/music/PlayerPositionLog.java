/*
 * Builds a log value from the player's current playback position in milliseconds, read when invoke
 * runs rather than when the object is created. For a null player it returns null instead of
 * throwing.
 */
package ui.music;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerPositionLog extends Lambda<Object> implements Function0<Object> {
    public final MediaPlayer player;

    public PlayerPositionLog(MediaPlayer player) {
        super(0);
        this.player = player;
    }

    @Override
    public final Object invoke() {
        MediaPlayer player2 = this.player;
        return player2 != null ? Integer.valueOf(player2.getCurrentPosition()) : null;
    }
}
