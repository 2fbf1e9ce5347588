/*
 * Builds a log line with the adapter's currPoint, read when invoke runs. It is written after
 * stopPlayback zeroes the value and after a drag stores a new one.
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetCurrPointLog extends Lambda<Object> implements Function0<Object> {
    public final MusicDialog.MusicAdapter adapter;

    public SetCurrPointLog(MusicDialog.MusicAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        return "set_currPoint :    " + this.adapter.currPoint;
    }
}
