/*
 * Builds a log line for an encoder output-available event, appending the buffer index captured at
 * construction, so index 2 ends the line with "2".
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EncoderOutputLog extends Lambda<Object> implements Function0<Object> {
    public final int bufferIndex;

    public EncoderOutputLog(int bufferIndex) {
        super(0);
        this.bufferIndex = bufferIndex;
    }

    @Override
    public final Object invoke() {
        return "-------- encoderOutputAvailable -------------------- " + this.bufferIndex;
    }
}
