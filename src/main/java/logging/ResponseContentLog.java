/*
 * Supplies the fixed marker line that opens the response section of the log, through the shared
 * INSTANCE.
 */
package logging;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResponseContentLog extends Lambda<Object> implements Function0<Object> {
    public static final ResponseContentLog INSTANCE = new ResponseContentLog();

    public ResponseContentLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "------------- 响应内容  ----------------";
    }
}
