/*
 * Fixed header text that findTrackIndex logs before listing tracks, supplied by invoke through one
 * shared INSTANCE with a zero-argument arity.
 */
package audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 辅助类：选择轨道日志
public final class SelectTrackLog extends Lambda<Object> implements Function0<Object> {
    public static final SelectTrackLog INSTANCE = new SelectTrackLog();

    public SelectTrackLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "--- selectTrack ---";
    }
}
