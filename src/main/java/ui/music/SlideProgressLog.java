/*
 * Builds the log line written by VideoProgressListener.onStopTracking: a fixed label plus the
 * adapter's currPoint, which by then holds the dragged position.
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SlideProgressLog extends Lambda<Object> implements Function0<Object> {
    public final MusicDialog.MusicAdapter adapter;

    public SlideProgressLog(MusicDialog.MusicAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        return "滑动 设置 进度    " + this.adapter.currPoint;
    }
}
