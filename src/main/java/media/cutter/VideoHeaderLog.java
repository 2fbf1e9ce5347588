/*
 * Returns the fixed header line that VideoCutter.startCutting logs before dumping a video track's
 * format, shared through INSTANCE.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoHeaderLog extends Lambda<Object> implements Function0<Object> {

    public static final VideoHeaderLog INSTANCE = new VideoHeaderLog();

    public VideoHeaderLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "------------video---------------";
    }
}
