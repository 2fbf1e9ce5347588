/*
 * Fixed title text that findTrackIndex logs right after SelectTrackLog, before the per-track
 * lines, supplied through one shared INSTANCE.
 */
package audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 辅助类：通道列表名称日志
public final class TrackListTitleLog extends Lambda<Object> implements Function0<Object> {
    public static final TrackListTitleLog INSTANCE = new TrackListTitleLog();

    public TrackListTitleLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "-------通道列表名称-------";
    }
}
