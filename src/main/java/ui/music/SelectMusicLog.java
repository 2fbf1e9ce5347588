/*
 * Builds the log line that MusicDialog.selectMusic writes when a new row is chosen: a fixed label
 * followed by the row position.
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectMusicLog extends Lambda<Object> implements Function0<Object> {
    public final int position;

    public SelectMusicLog(int position) {
        super(0);
        this.position = position;
    }

    @Override
    public final Object invoke() {
        return "---- onSelectMusic   " + this.position;
    }
}
