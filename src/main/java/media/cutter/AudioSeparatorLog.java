/*
 * Returns the closing separator line that VideoCutter.startCutting logs after an audio track's
 * format dump, shared through INSTANCE.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioSeparatorLog extends Lambda<Object> implements Function0<Object> {

    public static final AudioSeparatorLog INSTANCE = new AudioSeparatorLog();

    public AudioSeparatorLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "---------------------------";
    }
}
