/*
 * Returns a fixed marker message for the start of the video cut run, as a zero-argument Kotlin
 * function reused through INSTANCE.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoCutRunLog extends Lambda<Object> implements Function0<Object> {

    public static final VideoCutRunLog INSTANCE = new VideoCutRunLog();

    public VideoCutRunLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "_____videoCliper------run";
    }
}
