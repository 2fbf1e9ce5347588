/*
 * Returns the fixed header line that VideoCutter.startCutting logs before dumping an audio track's
 * format, shared through INSTANCE.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioHeaderLog extends Lambda<Object> implements Function0<Object> {

    public static final AudioHeaderLog INSTANCE = new AudioHeaderLog();

    public AudioHeaderLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "------------audio---------------";
    }
}
