/*
 * Builds a log line of a fixed label, four spaces and the row position captured at construction;
 * position 3 makes the line end in "    3".
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayMusicLog extends Lambda<Object> implements Function0<Object> {
    public final int position;

    public PlayMusicLog(int position) {
        super(0);
        this.position = position;
    }

    @Override
    public final Object invoke() {
        return "-------playMusic----    " + this.position;
    }
}
