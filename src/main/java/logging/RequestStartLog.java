/*
 * Supplies the fixed start-of-request marker line through the shared INSTANCE; invoke() returns
 * the same string every time.
 */
package logging;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RequestStartLog extends Lambda<Object> implements Function0<Object> {
    public static final RequestStartLog INSTANCE = new RequestStartLog();

    public RequestStartLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "-------------自定义拦截请求 start ----------------";
    }
}
