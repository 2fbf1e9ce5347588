/*
 * Supplies a fixed marker message for the end of the audio cut as a zero-argument Kotlin function,
 * with one shared INSTANCE for reuse.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioCutEndLog extends Lambda<Object> implements Function0<Object> {

    public static final AudioCutEndLog INSTANCE = new AudioCutEndLog();

    public AudioCutEndLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "-------audioCliper------end   ";
    }
}
