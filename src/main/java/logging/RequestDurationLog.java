/*
 * Formats an already computed duration in milliseconds, for example "Request took: 42ms", when
 * invoke() is called.
 */
package logging;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RequestDurationLog extends Lambda<Object> implements Function0<Object> {
    public final long durationMs;

    public RequestDurationLog(long durationMs) {
        super(0);
        this.durationMs = durationMs;
    }

    @Override
    public final Object invoke() {
        return "Request took: " + this.durationMs + "ms";
    }
}
