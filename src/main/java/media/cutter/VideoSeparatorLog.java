/*
 * Returns the closing separator line logged after a video track's format dump; its text matches
 * AudioSeparatorLog's exactly.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoSeparatorLog extends Lambda<Object> implements Function0<Object> {

    public static final VideoSeparatorLog INSTANCE = new VideoSeparatorLog();

    public VideoSeparatorLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "---------------------------";
    }
}
