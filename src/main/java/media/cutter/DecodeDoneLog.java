/*
 * Builds a log line for a decode-done event, appending the buffer index captured at construction,
 * so index 5 ends the line with "5".
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DecodeDoneLog extends Lambda<Object> implements Function0<Object> {
    public final int bufferIndex;

    public DecodeDoneLog(int bufferIndex) {
        super(0);
        this.bufferIndex = bufferIndex;
    }

    @Override
    public final Object invoke() {
        return "-------- decodeDone -------------------- " + this.bufferIndex;
    }
}
