/*
 * Supplies the fixed end-of-request marker line through the shared INSTANCE; invoke() returns the
 * same string every time.
 */
package logging;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RequestEndLog extends Lambda<Object> implements Function0<Object> {
    public static final RequestEndLog INSTANCE = new RequestEndLog();

    public RequestEndLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "-------------自定义拦截请求 end ----------------";
    }
}
