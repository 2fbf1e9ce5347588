/*
 * Returns a fixed message marking the end of audio encoder input, as a zero-argument Kotlin
 * function with one shared INSTANCE.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioEncodeInputEndLog extends Lambda<Object> implements Function0<Object> {

    public static final AudioEncodeInputEndLog INSTANCE = new AudioEncodeInputEndLog();

    public AudioEncodeInputEndLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "videoCliper audio encodeInput end";
    }
}
