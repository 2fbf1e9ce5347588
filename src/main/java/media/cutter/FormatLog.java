/*
 * Builds a log line reporting one supported format, appending its raw integer value as a decimal
 * number.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FormatLog extends Lambda<Object> implements Function0<Object> {
    public final int format;

    public FormatLog(int format) {
        super(0);
        this.format = format;
    }

    @Override
    public final Object invoke() {
        return "支持的格式::" + this.format;
    }
}
