/*
 * Builds the log line written at the start of MusicDialog.startPlaying: a fixed label, the row
 * position and a trailing space, so position 4 makes it end in "4 ".
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectAdapterLog extends Lambda<Object> implements Function0<Object> {
    public final int position;

    public SelectAdapterLog(int position) {
        super(0);
        this.position = position;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("----selectAdapterMusic ----    ");
        sb.append(this.position).append(' ');
        return sb.toString();
    }
}
