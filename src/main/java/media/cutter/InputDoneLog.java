/*
 * Builds a log line for an input-done event, appending the buffer index captured at construction,
 * so index 4 ends the line with "4".
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InputDoneLog extends Lambda<Object> implements Function0<Object> {
    public final int bufferIndex;

    public InputDoneLog(int bufferIndex) {
        super(0);
        this.bufferIndex = bufferIndex;
    }

    @Override
    public final Object invoke() {
        return "-------- inputDone -------------------- " + this.bufferIndex;
    }
}
